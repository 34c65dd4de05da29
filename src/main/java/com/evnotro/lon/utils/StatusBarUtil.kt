/*
 * Adjusts an activity's status bar: leaving fullscreen, making the bar transparent, drawing
 * content under it and switching icon colour. Each method does nothing for a null activity or
 * window, and the flag methods keep the existing system UI flags, changing only their own bits.
 */
package com.evnotro.lon.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtil {

    fun showStatusBar(activity: Activity?) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun setTransparentStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        // A translucent status flag would tint the bar over statusBarColor, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    // Lets the content draw under the status bar
    fun setImmersive(activity: Activity?) {
        val decorView = activity?.window?.decorView ?: return
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    // Dark status bar icons on a light background (or light icons when isLight is false)
    fun setLightStatusBar(activity: Activity?, isLight: Boolean = true) {
        val decorView = activity?.window?.decorView ?: return
        decorView.systemUiVisibility = if (isLight) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
