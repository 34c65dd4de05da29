/*
 * Relays Boolean values through a single EventChannel channel named after this object, delivering
 * posts to lifecycle-bound observers.
 */
package com.evnotro.lon.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import lib.event.core.EventChannel

object BooleanEventBus {
    fun observe(owner: LifecycleOwner, observer: Observer<Boolean>) {
        // The channel is fetched on every call; observe and post meet only because both pass the
        // same name and type.
        EventChannel.getChannel(BooleanEventBus::class.java.simpleName, Boolean::class.java).observe(owner, observer)
    }

    fun post(value: Boolean) {
        EventChannel.getChannel(BooleanEventBus::class.java.simpleName, Boolean::class.java)
            .postValue(value)
    }
}
