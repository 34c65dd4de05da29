package app.config3.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class DebugLog {
    private static final String TAG = "DebugLog";
    static final String MARKER_FILE = "debug.marker";

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    // A marker file in the app's external files folder marks a test device.
    public static boolean hasMarkerFile(Context context) {
        if (context == null) {
            return false;
        }
        File dir = context.getExternalFilesDir(null);
        return dir != null && new File(dir, MARKER_FILE).exists();
    }
}
