/*
 * Detects the device's ROM family and version once and caches them in the shared fields romType
 * and romVersion. The public getters call detectRom with a caller-supplied string only while
 * romType is empty. detectRom normalizes that string, picks a branch by matching it against fixed
 * keys, and fills both fields, mostly from system properties read by reflection in
 * getSystemProperty. Some branches first consult isSpecialRom, which combines a class-presence
 * check with a search of one property's text. The first input that yields a non-empty type decides
 * the result, so later calls with a different romInfo return the same values.
 */
package com.torsato.app.utils

import android.os.Build
import protection.runtime.strings.decoder.StringDecoder
import java.util.Locale

object DeviceRomUtil {
    /**
     * An empty value means no type has been stored yet, so every getter reruns detectRom until
     * some branch stores a non-empty type.
     */
    private var romType: String = ""
    /**
     * This can stay empty after detection, because several branches copy a property that
     * getSystemProperty returns as empty on any failure.
     */
    private var romVersion: String = ""

    /**
     * These are property names passed to getSystemProperty by detectRom and hasMarkerName; for
     * example, hookClassKey is read as a property and not loaded as a class.
     */
    private val romPropKey = StringDecoder.decode("", "")
    private val getPropKey = StringDecoder.decode("", "")
    private val versionPropKey = StringDecoder.decode("", "")
    private val descriptionKey = StringDecoder.decode("", "")
    private val markerPropKey = StringDecoder.decode("", "")
    private val markerNameKey = StringDecoder.decode("", "")
    private val altPropKey = StringDecoder.decode("", "")
    private val fallbackPropKey = StringDecoder.decode("", "")
    private val infoPropKey = StringDecoder.decode("", "")
    private val hookClassKey = StringDecoder.decode("", "")
    private val brandKey = StringDecoder.decode("", "")
    private val systemKey = StringDecoder.decode("", "")

    /**
     * Catching Throwable turns linkage errors, not just ClassNotFoundException, into false.
     */
    private fun hasHookFramework(): Boolean {
        return try {
            Class.forName(StringDecoder.decode("", ""))
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * All three getters share this lazy check, so romInfo is ignored once romType is set.
     */
    fun getRomType(romInfo: String): String {
        if (romType.isEmpty()) detectRom(romInfo)
        return romType
    }

    fun getRomVersion(romInfo: String): String {
        if (romType.isEmpty()) detectRom(romInfo)
        return romVersion
    }

    fun getRomInfo(romInfo: String): String {
        if (romType.isEmpty()) detectRom(romInfo)
        // Type and version are joined with no separator.
        return romType + romVersion
    }

    private fun detectBrandRom() {
        detectRom(Build.BRAND)
    }

    /**
     * Only the first matching branch writes the fields. An exception is printed and swallowed, and
     * any field assigned before the throw keeps its new value.
     */
    private fun detectRom(romInfo: String) {
        try {
            // Matching uses the normalized form, so spaces and letter case in romInfo do not
            // matter.
            when (normalize(romInfo)) {
                StringDecoder.decode("", ""), StringDecoder.decode("", "") -> {
                    romType = StringDecoder.decode("", "")
                    romVersion = getSystemProperty(fallbackPropKey)
                }

                StringDecoder.decode("", "") -> {
                    romType = StringDecoder.decode("", "")
                    romVersion = getSystemProperty(altPropKey)
                }

                StringDecoder.decode("", "") -> {
                    romType = StringDecoder.decode("", "")
                    romVersion = getSystemProperty(markerPropKey)
                }

                StringDecoder.decode("", "") -> {
                    romType = StringDecoder.decode("", "")
                    romVersion = getSystemProperty(getPropKey)
                }

                StringDecoder.decode("", "") -> {
                    // This branch falls back in three steps: the special-ROM check, then a
                    // non-empty romPropKey property, else parsing the descriptionKey property.
                    if (isSpecialRom()) {
                        romType = StringDecoder.decode("", "")
                        romVersion = if (getSystemProperty(versionPropKey).isNotEmpty()) {
                            (getSystemProperty(versionPropKey))
                        } else {
                            ""
                        }
                    } else if (getSystemProperty(romPropKey).isNotEmpty()) {
                        // ROM 版本检测
                        romType = StringDecoder.decode("", "")
                        romVersion = getSystemProperty(romPropKey)

                    } else {
                        romType = StringDecoder.decode("", "")
                        val versionInfo = getSystemProperty(descriptionKey)
                        // This keeps the text after the last first-separator, then the text before
                        // the first second-separator. For separators S and T, aSbTc gives bTc and
                        // then b. split always returns at least one element, so an empty property
                        // yields an empty version.
                        val splitVer = versionInfo.split(StringDecoder.decode("", "")).last()
                        romVersion = splitVer.split(StringDecoder.decode("", "")).first()
                    }
                }

                StringDecoder.decode("", "") -> {
                    romType = StringDecoder.decode("", "")
                    romVersion = getSystemProperty(markerNameKey)
                }

                StringDecoder.decode("", "") -> {
                    // The type comes from a property here, so an empty result leaves romType empty
                    // and detection reruns on the next getter call.
                    romType = getSystemProperty(hookClassKey)
                    romVersion = getSystemProperty(systemKey)

                }

                StringDecoder.decode("", "") -> {
                    romType = StringDecoder.decode("", "")
                    romVersion = getSystemProperty(altPropKey)
                }

                StringDecoder.decode("", "") -> {
                    // Unlike the earlier special-ROM branch, this one has no romPropKey step.
                    if (isSpecialRom()) {
                        romVersion = getSystemProperty(versionPropKey)
                        romType = StringDecoder.decode("", "")
                    } else {
                        romType = StringDecoder.decode("", "")
                        val versionInfo = getSystemProperty(descriptionKey)
                        val splitVer = versionInfo.split(StringDecoder.decode("", "")).last()
                        romVersion = splitVer.split(StringDecoder.decode("", "")).first()
                    }
                }

                else -> {
                    // Without a known match, the brandKey property supplies the version when it is
                    // non-empty; otherwise Build.VERSION.RELEASE does.
                    if (getSystemProperty(brandKey) != "") {
                        romType = StringDecoder.decode("", "")
                        romVersion = getSystemProperty(brandKey)
                    } else {
                        romType = StringDecoder.decode("", "")
                        romVersion = Build.VERSION.RELEASE
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Calls a static String-taking method found by reflection; empty on failure
    private fun getSystemProperty(propName: String): String {
        return try {
            // A null result, a non-public method or a missing class all end in the empty fallback.
            // For example, null fails the cast and throws, and that exception is caught.
            val clazz = Class.forName(StringDecoder.decode("", ""))
            clazz.getDeclaredMethod(StringDecoder.decode("", ""), String::class.java)
                .invoke(clazz, propName) as String
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    // Calls a static no-argument method found by reflection; empty on failure
    private fun getStaticStringValue(): String {
        return try {
            val clazz = Class.forName(StringDecoder.decode("", ""))
            clazz.getMethod(StringDecoder.decode("", "")).invoke(clazz) as String
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    fun normalize(str: String): String {
        // Only plain spaces are removed, and upper-casing follows the default locale. For example,
        // "ab c" becomes "ABC".
        return if (str.isNotEmpty()) str.replace(Regex(" "), "").uppercase(Locale.getDefault()) else ""
    }

    fun getBrandRomVersion(): String {
        return getRomVersion(Build.BRAND)
    }

    fun getBrandRomType(): String {
        return getRomType(Build.BRAND)
    }

    fun hasMarkerName(): Boolean{
        val s = getSystemProperty(descriptionKey)
        // An empty property short-circuits to false; otherwise its lower-cased text must contain a
        // fixed substring.
        return s.isNotEmpty() && s.lowercase(Locale.getDefault()).contains(StringDecoder.decode("", ""))
    }

    fun isSpecialRom(): Boolean {
        // The property read happens only when the class check is false.
        return hasHookFramework() || hasMarkerName()
    }

    private fun isUnsupported(): Boolean {
        return false
    }

    fun getShortVersion(info: String): String {
        // getRomVersion is called only to trigger detection; its return value is unused.
        if (romType.isEmpty()) getRomVersion(info)
        val v1 = romVersion
        if (v1.contains(StringDecoder.decode("", ""))) {
            // This cuts before the first separator. With separator S, 12S3 gives 12, and a version
            // starting with S gives an empty string.
            return v1.substring(0, v1.indexOf(StringDecoder.decode("", "")))
        } else {
            return v1
        }
    }

    /**
     * The result is cached like the other getters, so it reflects whatever input first filled
     * romType.
     */
    fun getBrandShortVersion(): String = getShortVersion(Build.BRAND)

}
