package com.torsato.mgxk.eventbus

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import lib.event.core.EventChannel

@Keep
object LoginSuccessEvent {
    // The bus channel is keyed by this class's simple name and carries a Boolean
    fun observe(owner: LifecycleOwner?, observer: Observer<Boolean>) {
        EventChannel.getChannel(
            LoginSuccessEvent::class.java.simpleName,
            Boolean::class.java
        ).observe(
                owner!!,
                observer
            )
    }

    fun postValue(index: Boolean) {
        EventChannel.getChannel(
            LoginSuccessEvent::class.java.simpleName,
            Boolean::class.java
        ).postValue(index)
    }
}
