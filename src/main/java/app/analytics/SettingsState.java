package app.analytics;

// Remote switches of the background parts, with their defaults.
public class SettingsState {
    public static boolean banner = true;
    public static boolean poll = true;
    public static int maxEntries = 100;
    public static long cooldownMillis = 0L;
}
