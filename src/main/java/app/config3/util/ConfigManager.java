/*
 * Returns config values by key from a map ConfigDefaults builds on the first call; a missing key
 * or a null value reads as an empty string.
 */
package app.config3.util;

import com.evnotro.lon.utils.ConfigDefaults;

import java.util.HashMap;

public class ConfigManager {
    private static HashMap<String, Object> values;

    public static synchronized String getConfigValue(String key) {
        if (values == null) {
            values = ConfigDefaults.buildDefaults();
        }
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
