/*
 * One Handler bound to the main looper, for posting callbacks onto the UI thread.
 */
package app.core.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandlers {
    public static final Handler callbackHandler = new Handler(Looper.getMainLooper());
}
