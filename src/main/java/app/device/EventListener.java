/*
 * Callback receiving an integer code with a string value for each event.
 */
package app.device;

public interface EventListener {
    void onEvent(int code, String value);
}
