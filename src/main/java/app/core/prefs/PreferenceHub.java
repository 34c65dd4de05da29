/*
 * Creates, on first use, one shared holder of the "preference_hub" preference file; double-checked
 * locking on the volatile field keeps concurrent first calls to one instance.
 */
package app.core.prefs;

import app.util.PrefStore;

public class PreferenceHub {
    private static volatile PreferenceHub instance;
    public final PrefStore store = new PrefStore("preference_hub");

    public static PreferenceHub getInstance() {
        if (instance == null) {
            synchronized (PreferenceHub.class) {
                if (instance == null) {
                    instance = new PreferenceHub();
                }
            }
        }
        return instance;
    }
}
