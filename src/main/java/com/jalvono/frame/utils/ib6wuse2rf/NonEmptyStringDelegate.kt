package com.jalvono.frame.utils.ib6wuse2rf

import com.evnotro.lon.utils.LogUtils
import kotlin.reflect.KProperty

/**
 * String property delegate that keeps its last non-empty value and logs attempts to assign an empty one.
 */
class NonEmptyStringDelegate {
    private val tag = NonEmptyStringDelegate::class.java.simpleName
    private var value = ""

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        if (value.isEmpty()) {
            LogUtils.logInfo(
                "$tag: ${property.name} is empty in $thisRef"
            )
            return
        }
        this.value = value
    }
}
