/*
 * Handles taps on the privacy-policy link in the login dialog's agreement line. A tap builds a
 * route through ApplicationInitializer, adds VariantStrings.flaggedSecondary as a string extra and
 * 1 as an int extra, then navigates; the user-agreement span passes 0 instead.
 */
package com.torsato.mgxk.dialog

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.trial.VariantStrings
import common.router.base.base.router.ApplicationInitializer
import common.text.strings.strings.StringDecoder

/**
 * 隐私政策点击事件
 */
class PrivacyPolicySpan(private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // 跳转到隐私政策页面
        ApplicationInitializer.getInstance().build(
            StringDecoder.decode("", "")
        ).withString(
            StringDecoder.decode("", ""), VariantStrings.flaggedSecondary
        ).withInt(
            StringDecoder.decode("", ""),
            1
        ).navigation()
    }
    
    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link color and underline first, so the lines after it override
        // both.
        super.updateDrawState(ds)
        ds.color = color
        ds.typeface = Typeface.DEFAULT_BOLD
        ds.isUnderlineText = false
    }
}
