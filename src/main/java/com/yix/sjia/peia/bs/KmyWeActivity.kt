/*
 * Gates the first screen behind the agreement prompt. Subclasses build their views in initView and
 * name the destination in startNextPage. The shared pieces live elsewhere: the prompt's body view,
 * its listener and the agreed flag in SdkHelper, and the splash image and its duration in
 * DebugLog. initView runs before either the prompt or the splash, and startNextPage is reached
 * only through the splash path.
 */
package com.yix.sjia.peia.bs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.privacy.agreement.view.PrivacyAgreeView
import app.ui.common.DebugLog
import app.ui.common.SdkHelper

/**
 * Launch activity base: after initView() it shows the agreement prompt registered with SdkHelper (once, until the
 * user agrees), then the splash DebugLog describes, then startNextPage(). Refusing leaves without entering the app.
 */
abstract class KmyWeActivity : AppCompatActivity() {

    /**
     * Holds the prompt dialog once it is shown and stays null otherwise; only this class assigns
     * it.
     */
    var agreementDialog: Dialog? = null
        private set

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun startNextPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        if (SdkHelper.isAgreed(this)) showSplash() else showAgreement()
    }

    /**
     * The shared body view may still sit in an earlier parent, so it is detached before being
     * placed in the new prompt view.
     */
    private fun showAgreement() {
        (SdkHelper.body?.parent as? ViewGroup)?.removeView(SdkHelper.body)
        val view = PrivacyAgreeView(this, SdkHelper.body, 0)
        val dialog = Dialog(this)
        dialog.setContentView(view)
        // Not cancelable: back or a tap outside can't close it, so one of the two buttons decides.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.userText.setOnClickListener { SdkHelper.listener?.onLinkClick() }
        view.privateText.setOnClickListener { SdkHelper.listener?.onStart() }
        // The agreed flag is stored before the splash, so the next launch goes straight to the
        // splash.
        view.agreeBtn.setOnClickListener {
            dialog.dismiss()
            SdkHelper.setAgreed(this)
            SdkHelper.listener?.onResult(true)
            showSplash()
        }
        view.disAgreeBtn.setOnClickListener {
            dialog.dismiss()
            SdkHelper.listener?.onCancel()
            finish()
        }
        agreementDialog = dialog
        dialog.show()
    }

    /**
     * layout.height is used as the drawable resource id; a missing layout or an id of 0 skips the
     * image and moves on at once.
     */
    private fun showSplash() {
        val layout = DebugLog.layout
        if (layout == null || layout.height == 0) {
            startNextPage()
            return
        }
        val image = ImageView(this)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setImageResource(layout.height)
        addContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The image covers the content for DebugLog.duration ms; if the activity is finishing by
        // then, the next page isn't started.
        image.postDelayed({ if (!isFinishing) startNextPage() }, DebugLog.duration)
    }
}
