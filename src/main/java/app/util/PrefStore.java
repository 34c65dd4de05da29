/*
 * Wraps one SharedPreferences file, opened on first use and reused afterwards. A store named by
 * string opens it through the current Application from ApplicationHolder, while a store built with
 * a Context uses that context and a file named after its package. Reads go through getAll() and
 * test the stored type, so a mismatch never throws ClassCastException. Every write goes through
 * apply(), so it returns before the value reaches disk.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import com.evnotro.lon.utils.ApplicationHolder;

// Typed access to one SharedPreferences file; a value stored under another type reads as the default.
public class PrefStore {
    private final String name;
    private final Context context;
    private SharedPreferences prefs;

    public PrefStore(String name) {
        this.name = name;
        this.context = null;
    }

    public PrefStore(Context context) {
        this.context = context;
        this.name = context.getPackageName();
    }

    /**
     * Synchronized so concurrent first calls open the file once; the Context is resolved here, not
     * in the constructor, so a name-only store can be built before the Application exists.
     */
    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context ctx = context != null ? context : ApplicationHolder.INSTANCE.getApplication();
            prefs = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private Object get(String key) {
        // Each typed read fetches the whole map and picks the key from it, which is what lets the
        // getters test the stored type.
        Map<String, ?> all = prefs().getAll();
        return all.get(key);
    }

    // Writes the value only when the key holds none yet.
    public void initialize(String key, int value) {
        if (!prefs().contains(key)) {
            putInt(key, value);
        }
    }

    public String getString(String key) {
        Object v = get(key);
        return v instanceof String ? (String) v : null;
    }

    /**
     * Also returns def when the key holds a non-string value.
     */
    public String getString(String key, String def) {
        String v = getString(key);
        return v != null ? v : def;
    }

    public String getStringOrDefault(String key, String def) {
        return getString(key, def);
    }

    public Boolean getBoolean(String key, boolean def) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public Integer getInt(String key, int def) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : def;
    }

    /**
     * Returns null, not 0, when the key is absent or not a Long.
     */
    public Long getLong(String key) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : null;
    }

    public Long getLongOrDefault(String key, long def) {
        Long v = getLong(key);
        return v != null ? v : def;
    }

    public float getFloat(String key, float def) {
        Object v = get(key);
        return v instanceof Float ? (Float) v : def;
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
