/*
 * Collects device policy checks and lets a caller ask whether a labelled action is allowed. Most
 * checks return false until onStart has run, because they depend on the static started flag. After
 * that, they consult the ContextHolder identifier lists and UsageTracker. A debug marker file
 * short-circuits the list checks to false. Several queries are fixed constants. checkAllowed
 * combines five flags and logs them before answering.
 */
package app.config3.sdk.policy;

import app.common.text.codec.StringDecoder;
import app.main.core.loader.AbstractSdkLoader;
import app.config3.sdk.policy.lists.ContextHolder;
import app.main.core.loader.app.SimAdLoader;
import app.analytics.SettingsState;
import app.core.util.AppEnvironment;
import app.config3.util.DebugLog;
import app.core.util.UsageTracker;
import app.core.util.VersionNumberUtils;
import lib.app.core.core.AppBase;

public class AppConfig extends AbstractSdkLoader {

    public static final int TRIGGER_CODE = 4098;
    public static final float DEFAULT_SCALE = 1.0f;
    private static AppConfig instance;
    private static boolean started;

    public static boolean isRemoteFlagSet() {
        // Before onStart sets started this is false. After it, ContextHolder.isReady() is
        // currently always false, so true comes only from an exception.
        if (started) {
            try {
                return ContextHolder.getInstance().isReady();
            } catch (Throwable th) {
                // A failure counts as set, not clear.
                return true;
            }
        }
        return false;
    }

    public static boolean isTestMode() {
        return false;
    }

    public static Float[] getScaleRange() {
        Float poll = -1.0f;
        // Lower bound -1.0 and upper bound 1.0.
        return new Float[]{poll, 1.0f};
    }

    private boolean isTriggerCode(int code) {
        return code == 4098;
    }

    public static boolean isBlocked() {
        return false;
    }

    public static boolean isScaleBlocked(float scale) {
        return false;
    }

    public static float getDensityScale() {
        // Both branches return the same cache ratio, so the mode does not change the result.
        int mode = getMode();
        if (mode == 1) {
            return SimAdLoader.getCacheRatio();
        }
        return SimAdLoader.getCacheRatio();
    }

    public static boolean isDisabledByRule() {
        return false;
    }

    // Allowed only when none of the checks flags the device.
    public static boolean checkAllowed(String label, boolean strict) {
        // The version check runs only in strict mode. With strict false, as in isAllowed,
        // versionValid is always false.
        boolean versionValid = strict && VersionNumberUtils.isVersionWithinLimit(AppEnvironment.getSerial());
        boolean systemFlag = isSystemFlagged();
        boolean remoteAllow = isRemoteBlocked();
        UsageTracker tracker = UsageTracker.getInstance();
        boolean active = tracker.isActive();
        // This flag comes from isPaused(), not from a separate trial check.
        boolean trialActive = UsageTracker.getInstance().isPaused();
        StringBuilder sb = new StringBuilder();
        sb.append(label);
        sb.append(StringDecoder.decode("", ""));
        sb.append("");
        sb.append(StringDecoder.decode("", ""));
        sb.append(systemFlag);
        sb.append(StringDecoder.decode("", ""));
        sb.append(remoteAllow);
        sb.append(StringDecoder.decode("", ""));
        sb.append(versionValid);
        sb.append(StringDecoder.decode("", ""));
        sb.append(active);
        sb.append(StringDecoder.decode("", ""));
        sb.append(trialActive);
        // Any single true flag blocks. For example, systemFlag false and remoteAllow true gives
        // result true, so the method returns false.
        boolean result = systemFlag || remoteAllow || versionValid || active || trialActive;
        DebugLog.logInfo(sb.toString());
        return !result;
    }

    public static boolean isAllowed(String label) {
        return checkAllowed(label, false);
    }

    public static boolean isTrialOnly() {
        return false;
    }

    public static boolean isSystemFlagged() {
        if (started) {
            // When the debug marker file is present, the allow list is skipped entirely.
            if (DebugLog.hasMarkerFile(AppBase.application)) {
                return false;
            }
            try {
                ContextHolder holder = ContextHolder.getInstance();
                return holder.isInAllowList() || isDisabledByRule();
            } catch (Throwable th) {
                // Any exception from the lists counts as flagged, which makes checkAllowed deny.
                return true;
            }
        }
        return false;
    }

    public static int getMode() {
        UsageTracker instance = UsageTracker.getInstance();
        // The mode is the usage count, so values other than 1 simply fall through in
        // getDensityScale.
        int mode = instance.getCount();
        return mode;
    }

    /**
     * Lazy singleton guarded twice on the same class monitor. The inner block is redundant but
     * harmless, and repeated calls return the same instance.
     */
    public static synchronized AppConfig getInstance() {
        AppConfig appConfig;
        synchronized (AppConfig.class) {
            if (instance == null) {
                instance = new AppConfig();
            }
            appConfig = instance;
        }
        return appConfig;
    }

    public static boolean isScaleAllowed(float scale) {
        return true;
    }

    public static boolean isRemoteBlocked() {
        if (started) {
            try {
                // The marker-file check sits inside the try, so an exception from it also yields
                // true.
                if (DebugLog.hasMarkerFile(AppBase.application)) {
                    return false;
                }
                ContextHolder holder = ContextHolder.getInstance();
                return holder.isDenied();
            } catch (Throwable th) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public boolean isReady() {
        return SettingsState.poll;
    }

    @Override
    public void onShow() {
        // Before the first start, showing triggers init() from the base loader. Afterwards it only
        // logs the current cache ratio.
        if (started) {
            DebugLog.logInfo(StringDecoder.decode("", "") + SimAdLoader.getCacheRatio());
        } else {
            init();
        }
    }

    @Override
    public void onStart() {
        boolean isNull = application == null;
        String tag = StringDecoder.decode("", "");
        DebugLog.logInfo(tag + isNull);
        ContextHolder holder = ContextHolder.getInstance();
        // ContextHolder.init keeps the application context and preloads the deny list. started is
        // set only after this returns, so checks made during loading still answer false.
        holder.init(application);
        started = true;
    }
}
