package com.evnotro.lon.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.resources.ids2.CoreFacade

object ObjectEventBus {
    fun observe(owner: LifecycleOwner, observer: Observer<ActivityResult>) {
        CoreFacade.channel(ObjectEventBus::class.java.simpleName, ActivityResult::class.java).observe(owner, observer)
    }

    fun post(activityResult: ActivityResult) {
        CoreFacade.channel(ObjectEventBus::class.java.simpleName, ActivityResult::class.java).post(activityResult)
    }
}
