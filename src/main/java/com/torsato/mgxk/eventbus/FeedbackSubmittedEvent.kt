package com.torsato.mgxk.eventbus

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import fyfvlp.ca5zxzo.wb1p9c5j.Onc5v30

@Keep
object FeedbackSubmittedEvent {
    // The bus channel is keyed by this class's simple name and carries a Boolean
    fun observe(owner: LifecycleOwner?, observer: Observer<Boolean>) {
        Onc5v30.x3e6izl10(
            FeedbackSubmittedEvent::class.java.simpleName,
            Boolean::class.java
        ).odeikb(
                owner!!,
                observer
            )
    }

    fun postValue(submitted: Boolean = true) {
        Onc5v30.x3e6izl10(
            FeedbackSubmittedEvent::class.java.simpleName,
            Boolean::class.java
        ).rm82nq6o(submitted)
    }
}
