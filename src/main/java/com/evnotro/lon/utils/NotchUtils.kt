/*
 * Answers screen-geometry questions using the Application held in CrashHandlerApplication, plus,
 * for cutouts, the activity in PuNbActivity.strongActivity. getStatusBarHeight reads a dimension
 * resource only when hasNavigationBar reports a navigation bar. hasNavigationBar takes a boolean
 * resource that a system property read by reflection can override, and falls back to the
 * permanent-menu-key check. getNotchHeight prefers the DisplayCutout top inset and otherwise tries
 * a fixed chain of probes, each paired with its own height source. Reflection failures end up as
 * false, 0 or null instead of propagating.
 */
package com.evnotro.lon.utils

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.view.DisplayCutout
import android.view.ViewConfiguration
import lib.text.codec.codec.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Util for detecting notch screen.
 */
object NotchUtils {

    /**
     * 返回状态栏高度.
     *
     * @return 状态栏高度.
     */
    fun getStatusBarHeight(): Int {
        // Stays 0 when the application is null, when hasNavigationBar is false, or when
        // getIdentifier finds no resource and returns 0.
        var statusBarHeight = 0
        val context = CrashHandlerApplication.application
        if (context != null && hasNavigationBar(context)) {
            val resources = context.resources
            val resourceId = resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        }
        return statusBarHeight
    }

    /**
     * 是否存在NavigationBar
     * @param context 上下文对象
     * @return 存在NavigationBar
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    fun hasNavigationBar(context: Context): Boolean {
        val resources = context.resources
        val id = resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // An id of 0 means the boolean resource does not exist. When the property read fails,
        // sysModel is null, neither comparison matches, and the resource value is kept.
        if (id != 0) {
            var hasNav = resources.getBoolean(id)
            val sysModel = getSystemProperty()
            if (StringDecoder.decode("", "") == sysModel) {
                hasNav = false
            } else if (StringDecoder.decode("", "") == sysModel) {
                hasNav = true
            }
            return hasNav
        } else {
            // Without the resource, a navigation bar is assumed exactly when the device has no
            // permanent menu key.
            val viewConfiguration = ViewConfiguration.get(context)
            return !viewConfiguration.hasPermanentMenuKey()
        }
    }

    /**
     * 获取SystemProperty
     * @return String
     */
    private fun getSystemProperty(): String? {
        // Stays null below KITKAT or when any reflection step throws. The method is looked up with
        // one String parameter and invoked with a null receiver, so it must be static.
        var sysModel: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                val clazz = Class.forName(StringDecoder.decode("", ""))
                val m = clazz.getDeclaredMethod(StringDecoder.decode("", ""), String::class.java)
                m.isAccessible = true
                //获取该类型传入参数类型的对象
                sysModel = m.invoke(null, StringDecoder.decode("", "")) as String
            } catch (e: Throwable) {
            }
        }
        return sysModel
    }

    /**
     * 获取刘海高度
     * @return Int
     */
    fun getNotchHeight(): Int {
        /*
        异形屏设备，可以直接通过 DisplayCutout 的 `safeInsetTop` 来获取刘海区域的高度
         */
        return getSafeInsetTop().takeIf { it > 0 } ?: when {
            // The first true probe wins. For example, with an inset of 0, a false property check
            // and isNotchFlagSet true, the height comes from getNotchHeightFromArray. hasFeature
            // true yields the fixed 80.
            isNotchEnabledBySystemProperty() -> getNotchHeightFromResource()
            isNotchFlagSet() -> getNotchHeightFromArray()
            hasFeature() -> getDefaultNotchHeight()
            hasNotchFeatureFlag() -> getNotchHeightFromDp()
            else -> 0
        }
    }


    /**
     * 通过 hasSystemFeature 判断
     *
     * @return `true` if this notch screen, `false` otherwise
     */
    private fun hasFeature(): Boolean {
        val context = CrashHandlerApplication.application
        if (context != null) {
            // A null packageManager is treated as no feature.
            return context.packageManager?.hasSystemFeature(StringDecoder.decode("", ""))
                ?: false
        }
        return false
    }

    /**
     * 通过反射调用并传入标志位 32 判断
     *
     * @return `true` if this notch screen, `false` otherwise
     */
    fun hasNotchFeatureFlag(): Boolean {
        // Passes 0x20 (32) to a static method found by reflection. A null class or a null return
        // fails the Boolean cast, and the catch turns that into false.
        return try {
            val clsFeature = CrashHandlerApplication.application?.classLoader?.loadClass(StringDecoder.decode("", ""))
            clsFeature?.getMethod(StringDecoder.decode("", ""), Integer.TYPE)
                ?.invoke(clsFeature, 0x20) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 通过整型系统属性判断是否启用了刘海（值为 1 表示启用）
     * @return 是否启用了刘海
     */
    private fun isNotchEnabledBySystemProperty(): Boolean {
        // True only for a property value of exactly 1. Because getSystemIntProperty returns 0 when
        // isManufacturerMatch fails, this is always false on other manufacturers.
        return getSystemIntProperty(StringDecoder.decode("", ""), CrashHandlerApplication.application.applicationContext) == 1
    }

    /**
     * 获取DisplayCutout的safeInsetTop值
     * @return safeInsetTop
     */
    private fun getSafeInsetTop(): Int {
        var value = 0
        // Below API 28 this returns 0, so getNotchHeight falls through to the probe chain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutout = getCutout()
            if (cutout != null) {
                value = cutout.safeInsetTop
            }
        }
        return value
    }

    /**
     * 是否有DisplayCutout
     * @return Boolean
     */
    private fun hasDisplayCutout(): Boolean {
        return getCutout() != null
    }

    /**
     * Needs a live activity whose decor view is attached. rootWindowInsets is null before
     * attachment, so the result is null until then, and also below API 28 or on any exception.
     */
    private fun getCutout(): DisplayCutout? {
        var cutout: DisplayCutout? = null
        try {
            val activity = PuNbActivity.strongActivity
            val window = activity?.window
            val decorView = if (activity != null && window != null) window.decorView else null
            cutout =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) decorView?.rootWindowInsets?.displayCutout else null
        } catch (e: Exception) {
        }
        return cutout
    }

    /**
     * 通过反射读取整型系统属性，厂商不匹配时返回 0
     * @param key 属性名
     * @param context 上下文对象
     * @return Int
     */
    private fun getSystemIntProperty(key: String?, context: Context?): Int {
        // Calls a static (String, int) getter with a default of 0, so a missing key yields 0. Only
        // the five listed reflection exceptions are caught and printed, and each leaves value at
        // 0.
        var value = 0
        if (isManufacturerMatch()) {
            try {
                var cls: Class<*>? =
                    context?.classLoader?.loadClass(StringDecoder.decode("", ""))
                var m: Method? =
                    cls?.getMethod(StringDecoder.decode("", ""), String::class.java, Int::class.javaPrimitiveType)
                value = m?.invoke(cls, key, 0) as Int
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return value
    }

    /**
     * 通过 resource 获取刘海高度
     *
     * @return 刘海高度，找不到资源时为 0
     */
    private fun getNotchHeightFromResource(): Int {
        // Tries one identifier, then a second one; returns 0 when neither resolves or when the
        // application is null.
        val context = CrashHandlerApplication.application
        if (context != null) {
            var resourceId =
                context.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            if (resourceId > 0) {
                return context.resources.getDimensionPixelSize(resourceId)
            } else {
                resourceId = CrashHandlerApplication.application.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                if (resourceId > 0) {
                    return CrashHandlerApplication.application.resources.getDimensionPixelSize(resourceId)
                }
            }
        }
        return 0
    }

    /**
     * 通过反射调用系统类判断
     *
     * @return `true` if this notch screen, `false` otherwise
     */
    private fun isNotchFlagSet(): Boolean {
        return try {
            val clsFeature = CrashHandlerApplication.application?.classLoader?.loadClass(StringDecoder.decode("", ""))
            clsFeature?.getMethod(StringDecoder.decode("", ""))?.invoke(clsFeature) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 通过反射获取的尺寸数组取刘海高度
     *
     * @return 刘海高度，失败时为 0
     */
    private fun getNotchHeightFromArray(): Int {
        // Accepts only a two-element array and returns its second entry. Any other length, or a
        // null result that fails the cast and is caught, gives 0.
        try {
            val clsFeature = CrashHandlerApplication.application.classLoader?.loadClass(
                StringDecoder.decode("", "")
            )
            val sizes =
                clsFeature?.getMethod(StringDecoder.decode("", ""))?.invoke(clsFeature) as IntArray

            if (sizes != null && sizes.size == 2) {
                return sizes[1]
            }
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * Get default notch height.
     *
     * @return 默认刘海高度 80
     */
    private fun getDefaultNotchHeight(): Int {
        // Returned as-is in pixels, with no density scaling, unlike getNotchHeightFromDp.
        return 80
    }

    /**
     * 判断设备厂商是否匹配
     * @return Boolean
     */
    private fun isManufacturerMatch(): Boolean {
        // An exact, case-sensitive comparison against Build.MANUFACTURER.
        return StringDecoder.decode("", "") == Build.MANUFACTURER
    }

    /**
     * 返回 32dp 对应的像素值
     *
     * @return 刘海高度
     */
    private fun getNotchHeightFromDp(): Int {
        // 如果有刘海，都是32dp
        return FloatScaler.dpToPx(32F).toInt()
    }

}
