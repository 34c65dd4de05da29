/*
 * Holds two integer constants, both zero, that callers read as defaults.
 */
package app.client.base;

public class AppConfig {
    public static final int defaultCountAlias = 0;
    public static final int defaultCountValue = 0;
}
