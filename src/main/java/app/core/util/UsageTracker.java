/*
 * Keeps a single process-wide tracker that stores flags, counters, timestamps and a text value in
 * one PrefStore, each under its own key, and reads them back with a fallback when a value is
 * absent. Two methods work as a pair for a once-per-day check: saveToday records today's formatted
 * date and hasDateChanged compares the stored date with today's. isInSample draws a lasting 0-99
 * bucket and compares it with SettingsState.maxEntries. checkCooldown reads NotifyManager's
 * configured delay and SettingsState.cooldownMillis. Some setters write more than one key:
 * markUpgraded also sets the level to 1, and setInstallTime may seed the first-seen time.
 */
package app.core.util;

import app.common.text.text.StringDecoder;
import app.util.PrefStore;
import app.analytics.SettingsState;
import app.notify.NotifyManager;
import lib.app.core.core.AppBase;
import app.config3.util.DebugLog;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class UsageTracker {

    /**
     * Volatile so that, under the double-checked locking in getInstance, a thread never sees a
     * reference to an object still being built.
     */
    private static volatile UsageTracker instance;
    private final PrefStore store;

    /**
     * Private, so the store is opened and initialized only when getInstance creates the single
     * instance.
     */
    private UsageTracker() {
        store = new PrefStore(AppBase.prefName);
        store.initialize(StringDecoder.decode(
                        "",
                        ""), 1);
    }

    /**
     * Double-checked locking: the unsynchronized check handles later calls, and the second check
     * inside the lock stops two racing threads from each building a tracker.
     */
    public static UsageTracker getInstance() {
        if (instance == null) {
            synchronized (UsageTracker.class) {
                if (instance == null) {
                    instance = new UsageTracker();
                }
            }
        }
        return instance;
    }


    private static final String consentKey =
            StringDecoder.decode(
                    "",
                    "");
    static final String resetKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String storeKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String unusedKey =
            StringDecoder.decode(
                    "",
                    "");
    private static final String dateKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String dismissedKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String upgradedKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String lastTimestampKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String valueKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String firstSeenKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String installTimeKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String lastShownKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String counterKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String countKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String enabledKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String levelKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String activeKey =
            StringDecoder.decode(
                    "",
                    "");

    private static final String pausedKey =
            StringDecoder.decode(
                    "",
                    "");
    private static final String soundKey =
            StringDecoder.decode(
                    "",
                    "");
    private static final String vibrateKey =
            StringDecoder.decode(
                    "",
                    "");
    private static final String randomBucketKey =
            StringDecoder.decode(
                    "",
                    "");


    /**
     * Returns true whenever the stored string differs from today's, so on a day when saveToday has
     * already run it returns false. The two methods use the same decode arguments for the date
     * pattern, and both format with the default locale, so a change of locale can also make the
     * strings differ.
     */
    public boolean hasDateChanged() {
        String storedDate = store.getStringOrDefault(dateKey, "");
        String currentDate = new SimpleDateFormat(StringDecoder.decode(
                "",
                ""), Locale.getDefault())
                .format(new Date());
        return !storedDate.equals(currentDate);
    }

    public boolean hasConsent() {
        Boolean val = store.getBoolean(consentKey, false);
        return val != null && val;
    }

    public void setLevel(int value) {
        store.putInt(levelKey, value);
    }

    public void markTimestamp() {
        store.putLong(lastTimestampKey, System.currentTimeMillis());
    }

    public boolean isUpgraded() {
        Boolean val = store.getBoolean(upgradedKey, false);
        return val != null && val;
    }

    /**
     * Also seeds first-seen. For example, installing at T while first-seen is 0 stores T in both
     * keys; a later call with T2 updates only the install time.
     */
    public void setInstallTime(long timestamp) {
        store.putLong(installTimeKey, timestamp);
        if (getFirstSeen() == 0) {
            setFirstSeenIfUnset(timestamp);
        }
    }

    public boolean isActive() {
        Boolean val = store.getBoolean(activeKey, false);
        return val != null && val;
    }

    public void setConsent(boolean value) {
        store.putBoolean(consentKey, value);
    }

    /**
     * Gives -1 both when no level is stored and when the read throws, so callers cannot tell those
     * two cases apart.
     */
    public int getLevel() {
        try {
            Integer val = store.getInt(levelKey, -1);
            return val != null ? val : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public long getInstallTime() {
        Long val = store.getLong(installTimeKey);
        return val != null ? val : 0L;
    }

    public void setVibrate(boolean value) {
        store.putBoolean(vibrateKey, value);
    }

    /**
     * Upgrading also moves the level to 1, so a later getLevel returns 1 rather than -1.
     */
    public void markUpgraded() {
        store.putBoolean(upgradedKey, true);
        setLevel(1);
    }

    public long getLastShown() {
        Long val = store.getLong(lastShownKey);
        return val != null ? val : 0L;
    }

    public boolean isPaused() {
        Boolean val = store.getBoolean(pausedKey, false);
        return val != null && val;
    }

    public int getCount() {
        Integer val = store.getInt(countKey, 0);
        return val != null ? val : 0;
    }

    public void setSound(boolean value) {
        store.putBoolean(soundKey, value);
    }

    /**
     * Sound defaults to on: a missing value and a null result both read as true.
     */
    public boolean isSound() {
        Boolean val = store.getBoolean(soundKey, true);
        return val == null || val;
    }

    public void setRandomBucket(int value) {
        store.putInt(randomBucketKey, value);
    }

    public boolean isVibrate() {
        Boolean val = store.getBoolean(vibrateKey, false);
        return val == null || val;
    }

    public void setCount(int value) {
        store.putInt(countKey, value);
    }


    // Assigns a persistent random bucket (0-99) on first use and checks it against the sample threshold.
    public boolean isInSample() {
        // A negative result means no bucket has been stored yet, since a drawn bucket is never
        // below 0.
        int storedSample = this.store.getInt(UsageTracker.randomBucketKey, -1);
        if (storedSample < 0) {
            setRandomBucket(new Random().nextInt(100));
            // The bucket is read back from the store instead of using the drawn number, so the
            // comparison uses what was persisted. For example, with bucket 42, a maxEntries of 50
            // gives true and a maxEntries of 30 gives false.
            storedSample = this.store.getInt(UsageTracker.randomBucketKey, -1);
        }

        // Logs the sampling result on every call, not only on the first draw.
        DebugLog.logInfo(StringDecoder.decode(
                "",
                "") + (storedSample < SettingsState.maxEntries));

        return storedSample < SettingsState.maxEntries;
    }

    // Returns 1 while the current time lies past the reference time and within the configured window (0 = unlimited).
    public int checkCooldown() {
        // Example: with a delay of 1000 and a cooldown of 1000, a time of 1500 gives 1 because 500
        // is below 1000; 2500 gives 0 because 1500 is not; 900 gives 0 because it is not past the
        // delay.
        long currentTime = System.currentTimeMillis();
        long cooldownEnd = NotifyManager.config.getDelay();
        long cooldownDuration = SettingsState.cooldownMillis;

        if (currentTime > cooldownEnd) {
            // A zero duration skips the window check, so any time past the delay gives 1.
            if (cooldownDuration == 0) return 1;
            if ((currentTime - cooldownEnd) < cooldownDuration) return 1;
        }

        return 0;
    }

    public long getCounter() {
        Long val = store.getLongOrDefault(counterKey, 0L);
        return val != null ? val : 0L;
    }

    public void setActive(boolean value) {
        store.putBoolean(activeKey, value);
    }

    public void setEnabled(boolean value) {
        store.putBoolean(enabledKey, value);
    }


    public boolean isEnabled() {
        Boolean val = store.getBoolean(enabledKey, false);
        return val != null && val;
    }

    /**
     * Exposes the shared store itself, so writes made through it skip the defaults and side
     * effects of the accessors above.
     */
    public PrefStore getStore() {
        return store;
    }

    public void setLastShown(long timestamp) {
        store.putLong(lastShownKey, timestamp);
    }

    public boolean isDismissed() {
        Boolean val = store.getBoolean(dismissedKey, false);
        return val != null && val;
    }


    /**
     * Writes the string that hasDateChanged compares against, so calling this marks the current
     * day as seen.
     */
    public void saveToday() {
        String today = new SimpleDateFormat(StringDecoder.decode(
                "",
                ""), Locale.getDefault())
                .format(new Date());
        store.putString(dateKey, today);
    }

    public void setCounter(long value) {
        store.putLong(counterKey, value);
    }


    public long getLastTimestamp() {
        Long val = store.getLong(lastTimestampKey);
        return val != null ? val : 0L;
    }

    public long getFirstSeen() {
        Long val = store.getLong(firstSeenKey);
        return val != null ? val : 0L;
    }

    /**
     * Writes only when nothing is stored or the stored value is 0, so the earliest non-zero
     * timestamp wins and later calls leave it unchanged.
     */
    public void setFirstSeenIfUnset(long timestamp) {
        Long val = store.getLong(firstSeenKey);
        if (val == null || val == 0L) {
            store.putLong(firstSeenKey, timestamp);
        }
    }
    public void setValue(String value) {
        store.putString(valueKey, value);
    }
    /**
     * A missing value comes back as an empty string, not null.
     */
    public String getValue() {
        String val = store.getString(valueKey);
        return val != null ? val : "";
    }


    /**
     * Clears every key in the store, including the sample bucket, so the next isInSample call
     * draws a new one, and getLevel returns -1 again.
     */
    public void reset() {
        store.clear();
    }

    public void setDismissed(boolean value) {
        store.putBoolean(dismissedKey, value);
    }

    public void setPaused(boolean value) {
        store.putBoolean(pausedKey, value);
    }


}
