package app.device;

import app.core.util.UsageTracker;

public class DeviceInfo2 {
    // Device data is collected only after the user agreed.
    public static boolean isCollectionAllowed() {
        return UsageTracker.getInstance().hasConsent();
    }
}
