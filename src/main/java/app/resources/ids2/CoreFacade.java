/*
 * Static entry point that forwards analytics calls to one shared EventCore. initialize must run
 * first: under a lock on EventCore.class it copies the application, config, channel and options
 * into EventCore's static fields, creates EventCore.instance if absent, runs EventCore.initialize,
 * then publishes the instance as delegate. Every later guarded method checks initialized and
 * delegate, and if either is unset it logs and returns without doing anything. Every call made on
 * delegate is wrapped so that any Throwable goes to ErrorLogger.logError instead of reaching the
 * caller.
 */
package app.resources.ids2;

import android.app.Application;
import android.text.TextUtils;

import app.resources.ids.strings.StringDecoder;
import tracker.sdk.internal.core.EventCore;
import tracker.sdk.internal.core.log.ErrorLogger;
import tracker.sdk.internal.core.service.start.CoreService;

import java.util.HashMap;
import java.util.List;

public class CoreFacade {
    public static final String tag = StringDecoder.decode("",
            "");

    /**
     * Assigned only at the end of initialize, after EventCore.initialize has returned, so the
     * guards reject calls until setup has finished.
     */
    public static EventCore delegate;
    /**
     * Once true, a second initialize call only logs and returns, so the first config and options
     * stay in effect.
     */
    public static boolean initialized = false;
    public static boolean debugEnabled = false;

    /**
     * Set before the guard in startWithDelay, so the request is recorded even when that call
     * returns early.
     */
    public static boolean startDelayed = false;

    public static void initialize(Application application,
                                  AppConfig config, InitOptions options) {
        if (initialized) {
            ErrorLogger.log(StringDecoder.decode("",
                    ""));
            return;
        }
        // Config is required only when options are given; for example, initialize(app, null, null)
        // proceeds, while initialize(app, null, opts) throws.
        if (options != null && (config == null || TextUtils.isEmpty(config.appKey))) {
            throw new IllegalArgumentException(StringDecoder.decode("",
                    ""));
        }
        EventCore core;
        synchronized (EventCore.class) {
            try {
                // This can only switch logging on; a non-debuggable app leaves ErrorLogger.enabled
                // unchanged.
                if (ErrorLogger.isDebuggable(application)) {
                    ErrorLogger.enabled = true;
                }
            } catch (Throwable e) {
                // a failed check leaves logging as it was
            }
            EventCore.application = application;
            EventCore.config = config;
            // With a null config the channel is not touched and keeps whatever value it already
            // had.
            if (config != null) {
                EventCore.channel = config.channel;
            }
            EventCore.options = options;
            // An instance created earlier is reused rather than replaced, and the static
            // EventCore.initialize then runs against it.
            if (EventCore.instance == null) {
                EventCore.instance = new EventCore();
            }
            EventCore.initialize();
            core = EventCore.instance;
        }
        delegate = core;
        initialized = true;
    }

    public static void setSettings(Settings settings) {

        if (!initialized || delegate == null) {
            ErrorLogger.log(StringDecoder.decode("",
                    ""));
            return;
        }
        // The settings are stored in a static field on EventCore, not on delegate; calls before
        // initialize are dropped.
        EventCore.settings = settings;
    }


    public static void flush() {
        if (!initialized || delegate == null) {
            ErrorLogger.log(StringDecoder.decode("",
                    ""));
            return;
        }
        try {
            // This only posts message code 1 to the core's handler, so the work runs on that
            // handler's thread after flush has returned.
            delegate.handler.sendEmptyMessage(1);
        } catch (Throwable e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * This is independent of initialization and is not passed to EventCore by this class.
     */
    public static void setDebugEnabled(boolean debug) {
        debugEnabled = debug;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }


    /**
     * trackEvent and report differ from sendEvent only in passing a fixed decoded string as the
     * client argument.
     */
    public static void trackEvent(String category, List<String> labels) {
        sendEvent(StringDecoder.decode("", ""), category, labels);
    }


    public static void report(String category, List<String> labels) {
        sendEvent(StringDecoder.decode("", ""), category, labels);
    }


    public static void reportRealtime(String category, List<String> labels) {
        // The realtime variants go through sendEventRealtime, which passes true as the last
        // argument to track.
        sendEventRealtime(StringDecoder.decode("", ""), category, labels);
    }

    public static void trackRealtime(String category, List<String> labels) {
        sendEventRealtime(StringDecoder.decode("", ""), category, labels);
    }

    public static void trackMapEvent(HashMap<String, Object> data) {
        if (!initialized || delegate == null) {
            ErrorLogger.log(StringDecoder.decode("",
                    ""));
            return;
        }
        try {
            delegate.trackMapEvent(data);
        } catch (Throwable e) {
            ErrorLogger.logError(e);
        }
    }


    @Deprecated
    public static void trackDataMap(HashMap<String, Object> data) {
        // This message is logged on every call, even before the initialization check.
        ErrorLogger.log(StringDecoder.decode("",
                ""));
        if (!initialized || delegate == null) {
            ErrorLogger.log(StringDecoder.decode("",
                    ""));
            return;
        }
        try {
            delegate.trackData(data);
        } catch (Throwable e) {
            ErrorLogger.logError(e);
        }
    }

    public static void dispatchEvent(String client, String category,
                                     List<String> labels) {
        if (!initialized || delegate == null) {
            ErrorLogger.log(StringDecoder.decode("",
                    ""));
            return;
        }
        try {
            // This goes to dispatch rather than track, so the realtime flag does not apply.
            delegate.dispatch(client, category, labels);
        } catch (Throwable e) {
            ErrorLogger.logError(e);
        }
    }

    public static void sendEvent(String client, String category,
                                 List<String> labels) {
        if (!initialized || delegate == null) {
            ErrorLogger.log(StringDecoder.decode("",
                    ""));
            return;
        }
        try {
            // false is the only difference from sendEventRealtime.
            delegate.track(client, category, labels, false);
        } catch (Throwable e) {
            ErrorLogger.logError(e);
        }
    }

    public static void sendEventRealtime(String client, String category,
                                         List<String> labels) {
        if (!initialized || delegate == null) {
            ErrorLogger.log(StringDecoder.decode("",
                    ""));
            return;
        }
        try {
            delegate.track(client, category, labels, true);
        } catch (Throwable e) {
            ErrorLogger.logError(e);
        }
    }

    public static void setSessionInterval(int sec) {
        if (!initialized || delegate == null) {
            ErrorLogger.log(StringDecoder.decode("",
                    ""));
            return;
        }
        // only positive values replace the current interval
        if (sec > 0) {
            EventCore.sessionInterval = sec;
        }
    }

    public static void startWithDelay() {
        startDelayed = true;
        if (!initialized || delegate == null) {
            ErrorLogger.log(StringDecoder.decode("",
                    ""));
            return;
        }
        CoreService service;
        // CoreService is created lazily under its class lock, so repeated calls share one
        // instance.
        synchronized (CoreService.class) {
            if (CoreService.instance == null) {
                CoreService.instance = new CoreService();
            }
            service = CoreService.instance;
        }
        // This posts message 1 with a 3000 ms delay; each call posts another message, so two calls
        // schedule two starts.
        service.handler.sendEmptyMessageDelayed(1, 3000L);
    }

}
