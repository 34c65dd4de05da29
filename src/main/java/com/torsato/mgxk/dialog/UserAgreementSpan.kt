/*
 * Handles taps on the user-agreement link in the login dialog's agreement line. A tap builds a
 * route through ApplicationInitializer, adds VariantStrings.flaggedPrimary as a string extra and 0
 * as an int extra, then navigates; the privacy span passes 1 instead.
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
 * 用户协议点击事件
 */
class UserAgreementSpan(private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // 跳转到用户协议页面
        ApplicationInitializer.getInstance().build(
            StringDecoder.decode("", "")
        ).withString(
            StringDecoder.decode("", ""), VariantStrings.flaggedPrimary
        ).withInt(
            StringDecoder.decode("", ""),
            0
        ).navigation()
    }
    
    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link color and underline first, so the lines after it replace
        // them with bold text in the given color.
        super.updateDrawState(ds)
        ds.color = color
        ds.typeface = Typeface.DEFAULT_BOLD
        ds.isUnderlineText = false
    }
}
