package app.config3.util;

import android.content.Context;
import android.util.Log;

public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    // No marker file lets a device past the policy gate.
    public static boolean hasMarkerFile(Context context) {
        return false;
    }
}
