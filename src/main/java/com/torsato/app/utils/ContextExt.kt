/*
 * Android helpers that check whether a Context's Activity is still usable, show and hide the soft
 * keyboard, fetch colors and drawables through ContextCompat, and parse JSON with Gson into a
 * reified generic type.
 */
package com.torsato.app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import strings.protect.runtime.decoder.StringDecoder
import java.io.Reader

fun isActivityGone(activity: Activity) = activity.isFinishing || activity.isDestroyed

/**
 * The Activity branch must come first because Activity is itself a ContextWrapper; for other
 * wrappers only one level of baseContext is checked, and deeper chains or non-Activity contexts
 * count as alive.
 */
fun isContextAlive(context: Context): Boolean {
    return when (context) {
        is Activity -> !isActivityGone(context)
        is ContextWrapper -> {
            val baseContext = context.baseContext
            if (baseContext is Activity) {
                !isActivityGone(baseContext)
            } else {
                true
            }
        }

        else -> true // 非 Activity Context 默认存活
    }
}

fun Activity.showKeyboard(view: View?) {
    // The as? cast gives null when the returned service is not an InputMethodManager, and then
    // nothing happens.
    val imm = getSystemService(StringDecoder.decode("", "")) as? InputMethodManager
    if (view != null && imm != null) {
        // The view takes focus before the keyboard is requested for it.
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }
}

fun Fragment.showKeyboard(view: View?) {
    requireActivity().showKeyboard(view)
}

fun Activity.hideKeyboard(view: View? = null) {
    val imm = getSystemService(StringDecoder.decode("", "")) as? InputMethodManager
    // 如果传了 view 就用传进来的，没有就用当前焦点 view 隐藏
    val targetView = view ?: currentFocus
    if (targetView != null && imm != null) {
        imm.hideSoftInputFromWindow(targetView.windowToken, 0)
    }
}

fun Context.getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

/**
 * The anonymous TypeToken subclass keeps the full generic type, such as List<Foo>, which a plain
 * class literal would lose; a new Gson is built on every call.
 */
inline fun <reified T> String.parseJson(): T {
    val gson = Gson()
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, type)
}

/**
 * Same as parseJson but reads from the Reader; this function does not close it.
 */
inline fun <reified T> Reader.readJson(): T {
    val gson = Gson()
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, type)
}
