package com.evnotro.lon.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/** Property delegate that only keeps a weak reference to its value. */
class WeakRefDelegate<T : Any> @JvmOverloads constructor(initializer: () -> T? = { null }) {

  var ref: WeakReference<T?> = WeakReference(initializer.invoke())

  operator fun getValue(thisRef: Any?, property: KProperty<*>): T = ref.get()!!

  operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
    ref = WeakReference(value)
  }
}
