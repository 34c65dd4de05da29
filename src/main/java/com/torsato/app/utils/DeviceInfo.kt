package com.torsato.app.utils

import android.os.Build

import stringcodec.runtime.core.core.StringDecoder

object DeviceInfo {
    fun getOaid(): String {
        return DeviceRomUtil.getOaid()
    }

    fun getImei(): String {
        return DeviceRomUtil.getBrandRomType()
    }

    fun getBrand(): String {
        return Build.BRAND?.takeIf { it.isNotBlank() } ?: StringDecoder.decode("", "")
    }

    fun getModel(): String {
        return Build.MODEL?.takeIf { it.isNotBlank() } ?: StringDecoder.decode("", "")
    }
}
