/*
 * Holds an app key and channel string pair, both mutable.
 */
package app.resources.ids2;

public class AppConfig {
    public String appKey;
    public String channel;

    public AppConfig(String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
    }
}
