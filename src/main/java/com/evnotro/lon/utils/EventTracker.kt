package com.evnotro.lon.utils

import app.common.core.stats.EventReporter

object EventTracker {
    fun sendMany(permission: String, title: String, vararg args: String) {
        val list = args.toList()
        EventReporter.sendEvent(permission, title, list)
    }

    @JvmStatic
    fun send(permission: String, title: String) {
        sendAll(permission, title, listOf(null))
    }

    @JvmStatic
    fun sendAll(permission: String, title: String, other: List<String?>) {
        EventReporter.sendEventRealtime(permission, title, other)
    }
}
