// Stand-in for the tracker SDK's start service (no registry serves it): a delayed start hands the queued events on.
package tracker.sdk.internal.core.service.start;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import tracker.sdk.internal.core.EventCore;

public class CoreService {
    public static volatile CoreService instance;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            EventCore core = EventCore.instance;
            if (msg.what == 1 && core != null) {
                core.flushPending();
            }
        }
    };
}
