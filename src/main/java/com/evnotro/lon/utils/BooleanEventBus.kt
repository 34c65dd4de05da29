package com.evnotro.lon.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.resources.ids2.CoreFacade

object BooleanEventBus {
    fun observe(owner: LifecycleOwner, observer: Observer<Boolean>) {
        CoreFacade.channel(BooleanEventBus::class.java.simpleName, Boolean::class.java).observe(owner, observer)
    }

    fun post(value: Boolean) {
        CoreFacade.channel(BooleanEventBus::class.java.simpleName, Boolean::class.java)
            .post(value)
    }
}
