/*
 * Returns device identifiers as strings: the OAID from IdentifierManager using the app context, a
 * ROM type from DeviceRomUtil, and the Build brand and model with decoded fallbacks.
 */
package com.torsato.app.utils

import android.os.Build
import app.identifier.IdentifierManager
import lib.app.core.core.AppBase

import stringcodec.runtime.core.core.StringDecoder

object DeviceInfo {
    fun getOaid(): String {
        return IdentifierManager.getOaid(AppBase.appContext)
    }

    fun getImei(): String {
        // Returns the brand ROM type from DeviceRomUtil.
        return DeviceRomUtil.getBrandRomType()
    }

    fun getBrand(): String {
        // A null or blank Build.BRAND falls back to the decoded string.
        return Build.BRAND?.takeIf { it.isNotBlank() } ?: StringDecoder.decode("", "")
    }

    fun getModel(): String {
        return Build.MODEL?.takeIf { it.isNotBlank() } ?: StringDecoder.decode("", "")
    }
}
