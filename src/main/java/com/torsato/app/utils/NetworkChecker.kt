/*
 * Reports whether the application's active network is available, using the deprecated
 * activeNetworkInfo API.
 */
package com.torsato.app.utils

import android.net.ConnectivityManager
import com.evnotro.lon.utils.CrashHandlerApplication
import guard.runtime.decoder.decoder.StringDecoder

object NetworkChecker {

    fun isNetworkAvailable(): Boolean {
        // A missing application, or a service that is not a ConnectivityManager, returns false.
        val cm = CrashHandlerApplication.application
            ?.getSystemService(StringDecoder.decode("", "")) as? ConnectivityManager ?: return false

        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        return info?.isAvailable == true
    }
}
