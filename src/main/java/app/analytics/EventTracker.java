/*
 * Turns app-state values into analytics events. Each public method picks a fixed event id, turns
 * its arguments into a list of strings and hands that list to a private sender. Numbers go through
 * String.valueOf; booleans and a few int comparisons choose one of two decoded labels. The senders
 * log the id and extras through DebugLog, then forward them to CoreFacade: at once through
 * sendEvent or sendEventRealtime, or after five seconds on a shared handler through trackEvent.
 * Most paths catch Throwable, so a failure is logged and dropped instead of reaching the caller,
 * and the class keeps no state.
 */
package app.analytics;

import app.sdk.core.text.StringDecoder;
import app.resources.ids2.CoreFacade;
import app.core.util.AppEnvironment;
import app.config3.util.DebugLog;
import app.core.util.MainHandlers;
import app.notify.NotifyManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Final with only static members, so events are reported without creating an instance.
 */
public final class EventTracker {

    /**
     * Sends height and flag as decimal text, then one label for the safe-area flag and one for
     * orientation. Only screenOrientation equal to 1 selects the first orientation label, so 0, 2
     * or any other value share the second. For example (812.5f, 3, true, 1) gives "812.5", "3",
     * then the two first-branch labels.
     */
    public static void reportLayoutState(float viewHeight, int flag, boolean needDisplaySafeArea, int screenOrientation) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(String.valueOf(viewHeight), String.valueOf(flag)
                , needDisplaySafeArea ? StringDecoder.decode("","") : StringDecoder.decode("",""), screenOrientation == 1 ? StringDecoder.decode("","") : StringDecoder.decode("","")));
    }


    /**
     * Sends the fixed id with Collections.emptyList(), so the log line shows "[]" for the extras.
     */
    public static void logBareEvent() {
        sendEvent(StringDecoder.decode("",""), Collections.emptyList());
    }

    /**
     * Appends the environment check result, the notification config state and several fixed
     * entries to the caller's list, then sends it straight to trackEvent instead of a logging
     * sender. The list must accept add: a fixed-size list from Arrays.asList or an unmodifiable
     * one throws on the first add, the catch logs it and no event is sent. The caller's list keeps
     * the appended entries afterwards.
     */
    public static void sendDeviceReport(List<String> extras) {
        try {
            extras.add(AppEnvironment.checkSystemProperty() ? StringDecoder.decode("","") : StringDecoder.decode("",""));
            extras.add(NotifyManager.config.isActive() ? StringDecoder.decode("","") : StringDecoder.decode("",""));

            extras.add("");
            extras.add("");
            extras.add(StringDecoder.decode("",""));
            extras.add("");
            extras.add("");
            extras.add(StringDecoder.decode("",""));
            CoreFacade.trackEvent(StringDecoder.decode("",""), extras);
        } catch (Throwable ex) {
            DebugLog.logException(ex);
        }
    }

    /**
     * Synchronous path used by most public methods. The log line is the id, two spaces, then the
     * list's toString, such as "[812.5, 3]". Catching Throwable means even an Error from
     * CoreFacade is logged and swallowed, so reporting never interrupts the caller.
     */
    private static void sendEvent(String eventName, List<String> extras) {
        try {
            DebugLog.logInfo(StringDecoder.decode("","") + eventName + "  " + extras);
            CoreFacade.sendEvent(StringDecoder.decode("",""), eventName, extras);
        } catch (Throwable ex) {
            DebugLog.logException(ex);
        }
    }

    /**
     * The caller's eventName travels as the first extra, not as the event id, which stays fixed
     * here; ("load", 42) sends the extras "load", "42".
     */
    public static void logNamedValue(String eventName, long value) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(eventName, String.valueOf(value)));
    }

    /**
     * Goes through sendListEvent, whose body matches sendEvent, so logging and dispatch are the
     * same.
     */
    public static void logPair(String topic, String detail) {
        sendListEvent(StringDecoder.decode("",""), Arrays.asList(topic, detail));
    }

    public static void logIntLong(int code, long count) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(String.valueOf(code), String.valueOf(count)));
    }

    public static void logSimpleEvent() {
        sendEvent(StringDecoder.decode("",""), Collections.emptyList());
    }

    /**
     * Floats print in Java's decimal form and ints as plain digits: (1.5f, 2f, 10, 20) becomes
     * "1.5", "2.0", "10", "20".
     */
    public static void logBoundsEvent(float minX, float minY, int minScreenX, int minScreenY) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(String.valueOf(minX), String.valueOf(minY), String.valueOf(minScreenX), String.valueOf(minScreenY)));
    }

    /**
     * Same logging and catch as sendEvent, but dispatches with sendEventRealtime; deferIntText is
     * its only caller in this class.
     */
    private static void sendDeferredEvent(String eventName, List<String> extras) {
        try {
            DebugLog.logInfo(StringDecoder.decode("","") + eventName + "  " + extras);
            CoreFacade.sendEventRealtime(StringDecoder.decode("",""), eventName, extras);
        } catch (Throwable ex) {
            DebugLog.logException(ex);
        }
    }

    /**
     * Each boolean picks from its own pair of labels, so the two positions are encoded
     * independently; (true, false) yields the first label of the first pair and the second label
     * of the second pair.
     */
    public static void reportFlagPair(boolean primary, boolean secondary) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(primary ? StringDecoder.decode("","") : StringDecoder.decode("",""), secondary ? StringDecoder.decode("","") : StringDecoder.decode("","")));
    }

    public static void logIntEvent(int count) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(String.valueOf(count)));
    }

    public static void logFlagEvent(boolean hasData) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(hasData ? StringDecoder.decode("","") : StringDecoder.decode("","")));
    }

    public static void logTextEvent(String content) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(content));
    }

    /**
     * Sends the code as digits, then the description, through the realtime path rather than
     * sendEvent.
     */
    public static void deferIntText(int code, String description) {
        sendDeferredEvent(StringDecoder.decode("",""), Arrays.asList(String.valueOf(code), description));
    }

    public static void logLongEvent(long value) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(String.valueOf(value)));
    }

    public static void logDurationEvent(long elapsedMillis) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(String.valueOf(elapsedMillis)));
    }

    public static void logCodeMessage(int traceId, String message) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(String.valueOf(traceId), message));
    }

    public static void logStringEvent(String message) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(message));
    }

    public static void logMarkerEvent() {
        sendEvent(StringDecoder.decode("",""), Collections.emptyList());
    }

    public static void logNameEvent(String username) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(username));
    }

    /**
     * Extras go in this order: page key, item key, clickable label, then duration in milliseconds
     * as digits.
     */
    public static void logFlaggedPairTimed(String pageKey, String itemKey, boolean wasClickable, long durationMillis) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(pageKey, itemKey, wasClickable ? StringDecoder.decode("","") : StringDecoder.decode("","")
                , String.valueOf(durationMillis)));
    }

    /**
     * Logs at once but only schedules the send: the Runnable posted to
     * MainHandlers.callbackHandler calls trackEvent 5000 ms later. The try/catch covers only the
     * logging and posting, so a throw inside trackEvent when the Runnable runs is not caught here.
     * The parameters are final because the anonymous Runnable captures them.
     */
    private static void sendDelayedEvent(final String eventName, final List<String> extras) {
        try {
            DebugLog.logInfo(StringDecoder.decode("","") + eventName + "  " + extras);
            MainHandlers.callbackHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CoreFacade.trackEvent(eventName, extras);
                }
            }, 5000);
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
    }

    public static void logTagEvent(String tag) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(tag));
    }

    /**
     * The five booleans become five labels in argument order, followed by floatMode as digits; all
     * true with floatMode 2 sends the five first-branch labels, then "2".
     */
    public static void logSettingsSnapshot(boolean vipUser, boolean warm, boolean newAppReq, boolean appInstalled, boolean jump, int floatMode) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(vipUser ? StringDecoder.decode("","") : StringDecoder.decode("",""), warm ? StringDecoder.decode("","") : StringDecoder.decode("",""), newAppReq ? StringDecoder.decode("","") : StringDecoder.decode("",""), appInstalled ? StringDecoder.decode("","") : StringDecoder.decode("",""), jump ? StringDecoder.decode("","") : StringDecoder.decode("",""), String.valueOf(floatMode)));
    }

    public static void logResumeEvent() {
        sendEvent(StringDecoder.decode("",""), Collections.emptyList());
    }

    /**
     * The only public method whose event id comes from the caller; it sends no extras.
     */
    public static void sendNamedEvent(String eventName) {
        sendEvent(eventName, Collections.emptyList());
    }

    /**
     * Uses the five-second delayed path; sendDelayedCheck below does the same with its own labels.
     */
    public static void sendDelayedFlag(boolean flag) {
        sendDelayedEvent(StringDecoder.decode("",""), Arrays.asList(flag ? StringDecoder.decode("","") : StringDecoder.decode("","")));
    }

    public static void logPauseEvent() {
        sendEvent(StringDecoder.decode("",""), Collections.emptyList());
    }

    public static void logTriple(String appType, String signType, String notifyType) {
        sendListEvent(StringDecoder.decode("",""), Arrays.asList(appType, signType, notifyType));
    }

    public static void logIntText(int location, String label) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(String.valueOf(location), label));
    }

    public static void logDeviceCheck() {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(AppEnvironment.checkSystemProperty() ? StringDecoder.decode("","") : StringDecoder.decode("","")));
    }

    /**
     * Calls trackEvent directly with no log and no try/catch, so any exception reaches the caller.
     * Index 0 picks the first label, and every other value, negatives included, picks the second.
     */
    public static void sendIndexedEvent(int index) {
        CoreFacade.trackEvent(StringDecoder.decode("",""), Arrays.asList(index == 0 ? StringDecoder.decode("","") : StringDecoder.decode("",""), StringDecoder.decode("","")));
    }

    public static void sendDelayedCheck(boolean flag) {
        sendDelayedEvent(StringDecoder.decode("",""), Arrays.asList(flag ? StringDecoder.decode("","") : StringDecoder.decode("",""))
        );
    }

    /**
     * Reads the environment check once into a local, then sends one of two labels, using the same
     * check as logDeviceCheck.
     */
    public static void logCheckStatus() {
        boolean simulator = AppEnvironment.checkSystemProperty();
        sendEvent(StringDecoder.decode("",""), Arrays.asList(simulator ? StringDecoder.decode("","") : StringDecoder.decode("","")));
    }

    public static final int NO_VALUE = -1;
    public static final int INVALID_VALUE = -2;

    public static void logIntOnly(int value) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(String.valueOf(value)));
    }

    /**
     * Body matches sendEvent: same log format, same CoreFacade.sendEvent call and same swallowing
     * of any Throwable.
     */
    private static void sendListEvent(String eventId, List<String> extras) {
        try {
            DebugLog.logInfo(StringDecoder.decode("","") + eventId + "  " + extras);
            CoreFacade.sendEvent(StringDecoder.decode("",""), eventId, extras);
        } catch (Throwable ex) {
            DebugLog.logException(ex);
        }
    }

    /**
     * Same shape as sendDeferredEvent: logs, then calls sendEventRealtime and swallows any
     * Throwable.
     */
    private static void sendRealtimeEvent(String eventId, List<String> extras) {
        try {
            DebugLog.logInfo(StringDecoder.decode("","") + eventId + "  " + extras);
            CoreFacade.sendEventRealtime(StringDecoder.decode("",""), eventId, extras);
        } catch (Throwable ex) {
            DebugLog.logException(ex);
        }
    }

    /**
     * Extras are the label first, then the message, each passed through unchanged.
     */
    public static void logNamedPair(String label, String message) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(label, message));
    }

    public static void logVoidEvent() {
        sendEvent(StringDecoder.decode("",""), Collections.emptyList());
    }

    public static void logSingleText(String text) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(text));
    }

    /**
     * Content comes first and extra second, both unchanged, under one fixed id.
     */
    public static void logTextPair(String content, String extra) {
        sendEvent(StringDecoder.decode("",""), Arrays.asList(content, extra));
    }

    public static void logBlankEvent() {
        sendEvent(StringDecoder.decode("",""), Collections.emptyList());
    }

}
