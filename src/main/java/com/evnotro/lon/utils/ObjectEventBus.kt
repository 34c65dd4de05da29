/*
 * Relays ActivityResult objects through one EventChannel channel named after this object, so
 * lifecycle-bound observers receive each post.
 */
package com.evnotro.lon.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import lib.event.core.EventChannel

object ObjectEventBus {
    fun observe(owner: LifecycleOwner, observer: Observer<ActivityResult>) {
        // Matches the name and type used by post; that shared key is what connects them.
        EventChannel.getChannel(ObjectEventBus::class.java.simpleName, ActivityResult::class.java).observe(owner, observer)
    }

    fun post(activityResult: ActivityResult) {
        EventChannel.getChannel(ObjectEventBus::class.java.simpleName, ActivityResult::class.java).postValue(activityResult)
    }
}
