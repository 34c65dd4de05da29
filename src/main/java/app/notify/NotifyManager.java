/*
 * Static holder of a notification config, its settings, a DialogOptions value and a started flag;
 * nothing here writes delay, active or started, so they keep their defaults of 0, false and false.
 */
package app.notify;

public class NotifyManager {

    public static class Settings {
        public String packageSuffix = "";
    }

    public static class Config {
        private long delay = 0L;
        private boolean active = false;
        private final Settings settings = new Settings();

        public long getDelay() {
            return delay;
        }

        public boolean isActive() {
            return active;
        }

        public Settings getSettings() {
            return settings;
        }
    }

    public static final Config config = new Config();
    public static DialogOptions callback;
    private static boolean started;

    public static boolean isStarted() {
        return started;
    }
}
