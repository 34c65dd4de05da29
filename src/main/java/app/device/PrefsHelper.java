/*
 * Keeps process-wide state for the package and routes string reads and writes through
 * DeviceStore's shared store. initialize is synchronized and delegates to initOnce. On the first
 * call only, initOnce records the context and app id and writes an empty string under initDoneKey;
 * later calls change nothing. readString passes an empty string as the default value.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;

import app.common.text.codec.StringDecoder;

class PrefsHelper {
    private static final String prefsKeyPrefix = StringDecoder.decode("", "");
    static boolean initialized = false;
    static final String initKey = StringDecoder.decode("", "");
    static final String versionKey = StringDecoder.decode("", "");
    static final String valueKey = StringDecoder.decode("", "");
    static final String initDoneKey = StringDecoder.decode("", "");
    static final String lastKey = StringDecoder.decode("", "");
    static final String dataKey = StringDecoder.decode("", "");
    static final String modeKey = StringDecoder.decode("", "");
    static final String userKey = StringDecoder.decode("", "");
    static final String tokenKey = StringDecoder.decode("", "");
    static final String cacheKey = StringDecoder.decode("", "");
    static final String sessionKey = StringDecoder.decode("", "");
    static final String syncKey = StringDecoder.decode("", "");
    static String appId;
    @SuppressLint("StaticFieldLeak")
    static Context appContext;

    static String readString(String str) {
        return DeviceStore.getInstance().store.getString(str, "");
    }

    static void writeString(String str, String str2) {
        DeviceStore.getInstance().store.putString(str, str2);
    }

    static synchronized void initialize(Context context, String str) {
        initOnce(context, str, "");
    }

    static void initOnce(Context context, String str, String str2) {
        // The flag is set before the fields are assigned, so any later call returns at once, even
        // if it passes a different context or id.
        if (!initialized) {
            initialized = true;
            appContext = context;
            appId = str;
            writeString(initDoneKey, str2);
        }
    }
}
