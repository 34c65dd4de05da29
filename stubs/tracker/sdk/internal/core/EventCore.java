// Stand-in for the tracker SDK core (no registry serves it): queues events in order and hands them on locally; no network.
package tracker.sdk.internal.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources.ids2.AppConfig;
import app.resources.ids2.InitOptions;
import app.resources.ids2.Settings;
import tracker.sdk.internal.core.log.ErrorLogger;

public class EventCore {
    public static Application application;
    public static AppConfig config;
    public static String channel;
    public static InitOptions options;
    public static Settings settings;
    public static volatile EventCore instance;
    public static int sessionInterval = 30;

    public static final class Event {
        public final String client;
        public final String category;
        public final List<String> labels;
        public final HashMap<String, Object> data;
        public final long session;
        public final long time;

        Event(String client, String category, List<String> labels, HashMap<String, Object> data, long session) {
            this.client = client;
            this.category = category;
            this.labels = labels == null ? null : new ArrayList<>(labels);
            this.data = data;
            this.session = session;
            this.time = System.currentTimeMillis();
        }
    }

    private final List<Event> pending = new ArrayList<>();
    // Events handed on by flush, in the order they were reported.
    public final List<Event> delivered = new ArrayList<>();
    private long sessionStart;
    private long lastEventTime;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                flushPending();
            }
        }
    };

    public static void initialize() {
        ErrorLogger.log("core ready, channel " + channel);
    }

    // A new session starts when no event came for longer than the session interval.
    private long currentSession(long now) {
        if (sessionStart == 0 || now - lastEventTime > sessionInterval * 1000L) {
            sessionStart = now;
        }
        lastEventTime = now;
        return sessionStart;
    }

    private synchronized void enqueue(String client, String category, List<String> labels, HashMap<String, Object> data, boolean realtime) {
        pending.add(new Event(client, category, labels, data, currentSession(System.currentTimeMillis())));
        if (realtime) {
            flushPending();
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    public synchronized void flushPending() {
        delivered.addAll(pending);
        pending.clear();
    }

    public synchronized List<Event> getPending() {
        return new ArrayList<>(pending);
    }

    public void track(String client, String category, List<String> labels, boolean realtime) {
        enqueue(client, category, labels, null, realtime);
    }

    public void dispatch(String client, String category, List<String> labels) {
        enqueue(client, category, labels, null, true);
    }

    public void trackMapEvent(HashMap<String, Object> data) {
        enqueue(null, null, null, data, false);
    }

    public void trackData(HashMap<String, Object> data) {
        enqueue(null, null, null, data, false);
    }
}
