/*
 * Forwards tracking events to CoreFacade: sendMany calls sendEvent, while send and sendAll call
 * sendEventRealtime.
 */
package com.evnotro.lon.utils

import app.resources.ids2.CoreFacade

object EventTracker {
    fun sendMany(permission: String, title: String, vararg args: String) {
        val list = args.toList()
        CoreFacade.sendEvent(permission, title, list)
    }

    @JvmStatic
    fun send(permission: String, title: String) {
        // Passes a one-element list holding null, not an empty list.
        sendAll(permission, title, listOf(null))
    }

    @JvmStatic
    fun sendAll(permission: String, title: String, other: List<String?>) {
        CoreFacade.sendEventRealtime(permission, title, other)
    }
}
