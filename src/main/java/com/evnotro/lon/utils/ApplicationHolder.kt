package com.evnotro.lon.utils

import android.annotation.SuppressLint
import android.app.Application

object ApplicationHolder {

    // The running process's Application, as the framework's ActivityThread holds it.
    val application: Application
        @SuppressLint("PrivateApi")
        get() = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application
}
