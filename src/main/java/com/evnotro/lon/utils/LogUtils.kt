/*
 * Logging entry points whose bodies are empty; logException only forwards to logError, so no call
 * produces output.
 */
package com.evnotro.lon.utils

import common.text.base.base.StringDecoder

object LogUtils {
    val TAG: String = StringDecoder.decode("", "")
    fun reset() {}
    fun logException(e: Throwable) {
        logError(e, "")
    }

    fun logError(e: Throwable, msg: String) {}
    fun logInfo(msg: String) {}
}
