/*
 * Lets screens post and observe a Boolean signal on an event channel keyed by this object's simple
 * name, with observers bound to a lifecycle owner.
 */
package com.torsato.mgxk.eventbus

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import lib.event.core.EventChannel

@Keep
object FeedbackSubmittedEvent {
    // The bus channel is keyed by this class's simple name and carries a Boolean
    fun observe(owner: LifecycleOwner?, observer: Observer<Boolean>) {
        // The owner must not be null: a null owner throws at the !! before the observer is
        // registered.
        EventChannel.getChannel(
            FeedbackSubmittedEvent::class.java.simpleName,
            Boolean::class.java
        ).observe(
                owner!!,
                observer
            )
    }

    /**
     * With no argument this posts true.
     */
    fun postValue(submitted: Boolean = true) {
        EventChannel.getChannel(
            FeedbackSubmittedEvent::class.java.simpleName,
            Boolean::class.java
        ).postValue(submitted)
    }
}
