/*
 * Lets screens post and observe a Boolean signal on an event channel keyed by this object's simple
 * name, with each observer bound to a lifecycle owner.
 */
package com.torsato.mgxk.eventbus

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import lib.event.core.EventChannel

@Keep
object HomeExamSubjectChangedEvent {
    // The bus channel is keyed by this class's simple name and carries a Boolean
    fun observe(owner: LifecycleOwner?, observer: Observer<Boolean>) {
        // A null owner throws at the !! before the observer is registered.
        EventChannel.getChannel(
            HomeExamSubjectChangedEvent::class.java.simpleName,
            Boolean::class.java
        ).observe(
                owner!!,
                observer
            )
    }

    /**
     * This takes no default, so every caller must pass true or false.
     */
    fun postValue(changed: Boolean) {
        EventChannel.getChannel(
            HomeExamSubjectChangedEvent::class.java.simpleName,
            Boolean::class.java
        ).postValue(changed)
    }
}
