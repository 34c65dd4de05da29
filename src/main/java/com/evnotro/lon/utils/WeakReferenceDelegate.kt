/*
 * Backs a nullable delegated property with a weak reference, so reads return null once the held
 * object is collected.
 */
package com.evnotro.lon.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

// Property delegate that keeps its value only through a weak reference.
class WeakReferenceDelegate<T> @JvmOverloads constructor(initializer: () -> T? = { null }) {
    private var reference: WeakReference<T?>

    init {
        // The initializer runs once here; its result can be collected immediately if nothing else
        // holds it.
        this.reference = WeakReference<T?>(initializer())
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return reference.get()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.reference = WeakReference<T?>(value)
    }
}
