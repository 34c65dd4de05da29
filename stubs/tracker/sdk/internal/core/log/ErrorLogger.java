// Stand-in for the tracker SDK's logger (no registry serves it): logs to logcat while enabled.
package tracker.sdk.internal.core.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class ErrorLogger {
    private static final String TAG = "EventCore";
    public static boolean enabled = false;

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void log(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void logError(Throwable throwable) {
        if (enabled) {
            Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}
