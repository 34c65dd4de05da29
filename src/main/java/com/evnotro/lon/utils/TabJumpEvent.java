/*
 * Posts and observes a tab index on one EventChannel keyed by this class's simple name, so
 * observers bound to a LifecycleOwner receive the pages posted from anywhere in the app.
 */
package com.evnotro.lon.utils;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import lib.event.core.EventChannel;

@Keep
public class TabJumpEvent {
    public static void observe(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        EventChannel.getChannel(TabJumpEvent.class.getSimpleName(), int.class).observe(lifecycleOwner, observer);
    }

    public static void postValue(int page) {
        EventChannel.getChannel(TabJumpEvent.class.getSimpleName(), int.class).postValue(page);
    }
}
