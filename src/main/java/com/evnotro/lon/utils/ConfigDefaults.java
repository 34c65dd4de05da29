/*
 * Builds a fresh map of default configuration values whose keys are produced by
 * StringDecoder.decode at call time, so the keys exist only after decoding runs. The values mix a
 * Boolean, decoded strings, literal empty strings, two fields read from app.client.base.AppConfig
 * and one Long. A reader must cast each lookup to the type stored under that key. Entries go into
 * a HashMap one after another, so if two keys decode equal, only the later value remains.
 */
package com.evnotro.lon.utils;

import shared.text.internal.internal.StringDecoder;

import java.util.HashMap;

/**
 * 配置默认值
 **/
public class ConfigDefaults {
    /**
     * Returns a new HashMap on every call, so a caller that edits its map does not change what
     * later callers receive. The map's iteration order is not tied to the order of the puts below.
     */
    public static HashMap<String, Object> buildDefaults() {
        HashMap<String, Object> defaultValuesMap = new HashMap<>();
        // Stored as an autoboxed Boolean, so reading it back needs a Boolean cast, not a String
        // one.
        defaultValuesMap.put(StringDecoder.decode("", ""), false);
        // Decoded values, like the keys, are computed again on every call, so the cost of
        // buildDefaults grows with the number of decode calls.
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // A literal empty string is stored here instead of a decoded one, so this default never
        // passes through StringDecoder.
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), "");
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Both AppConfig fields are read each time buildDefaults runs; reassigning them afterwards
        // does not alter a map already returned.
        defaultValuesMap.put(StringDecoder.decode("", ""), app.client.base.AppConfig.defaultCountAlias);
        defaultValuesMap.put(StringDecoder.decode("", ""), app.client.base.AppConfig.defaultCountValue);
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The long literal is boxed to Long, so a caller must read it as Long; casting it to
        // Integer throws ClassCastException.
        defaultValuesMap.put(StringDecoder.decode("", ""), 1795602225758L);
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultValuesMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The caller owns the returned map; this class keeps no reference to it.
        return defaultValuesMap;
    }
}
