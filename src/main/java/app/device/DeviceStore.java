/*
 * Creates, on first use, one shared holder of the "device_store" preference file; double-checked
 * locking on the volatile field keeps concurrent first calls to one instance.
 */
package app.device;

import app.util.PrefStore;

public class DeviceStore {
    private static volatile DeviceStore instance;
    public final PrefStore store = new PrefStore("device_store");

    public static DeviceStore getInstance() {
        if (instance == null) {
            synchronized (DeviceStore.class) {
                if (instance == null) {
                    instance = new DeviceStore();
                }
            }
        }
        return instance;
    }
}
