/*
 * Reads one system property, whose key comes from CrashHandlerApplication.Companion.getCommand,
 * through PropertyReader and caches it in a static field. A decoded default is substituted when
 * the read yields nothing, and matchesSuffix logs the value and tests its ending.
 */
package com.evnotro.lon.utils;

import android.text.TextUtils;

import lib.system.core.core.PropertyReader;
import lib.text.codec.codec.StringDecoder;

public class SystemPropUtils {

    private static String cachedValue = "";

    public static String getCachedValue() {
        // The property is read again whenever the cached value is null or empty; a read that
        // throws leaves the field as it was.
        if (TextUtils.isEmpty(cachedValue)) {
            try {
                cachedValue = PropertyReader.readSystemProperty(CrashHandlerApplication.Companion.getCommand());
                if (TextUtils.isEmpty(cachedValue)) {
                    cachedValue = StringDecoder.decode("", "");
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        String value = cachedValue;
        return value == null ? "" : value;
    }

    public static boolean matchesSuffix() {
        LogUtils.INSTANCE.logInfo(StringDecoder.decode("", "") + getCachedValue());
        return getCachedValue().endsWith(StringDecoder.decode("", ""));
    }
}
