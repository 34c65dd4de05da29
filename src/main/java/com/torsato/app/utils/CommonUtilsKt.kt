/*
 * Top-level helpers shared across the app: toasts, dp-to-pixel conversion, color lookup, a
 * guardian notification and debug logging. The functions keep no state of their own.
 * notifyGuardian reads stored guardian data and the policy flag before it builds any message.
 */
package com.torsato.app.utils

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.torsato.mgxk.session.NotificationHelper
import guard.core.strings.strings.StringDecoder

// 文件级顶层方法

fun Context.showToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    // A null message shows no toast at all.
    msg?.let { Toast.makeText(this, it, duration).show() }
}

/**
 * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 10f at
 * density 2.75 gives 27.5 + 0.5 = 28.0, so 28. It uses the system density, not the density of any
 * caller's context.
 */
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Context.getColorRes(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * 显示包含监护人信息的通知
 */
fun notifyGuardian(context: Context) {
    val guardian = SpUtils.getGuardianInfo()
    // Nothing is posted when no guardian is stored or the policy has not been accepted.
    if (guardian != null && SpUtils.isPolicyAccepted()) {
        val message = StringDecoder.decode("", "") +
            guardian.getNameStr() + StringDecoder.decode("", "") +
            guardian.getPhoneStr() +
            StringDecoder.decode("", "")
        NotificationHelper.showOngoingNotification(context, message, "", 1002)
    }
}

/**
 * 打印日志
 */
fun logDebug(message: String) {
    Log.d(StringDecoder.decode("", ""), message)
}
