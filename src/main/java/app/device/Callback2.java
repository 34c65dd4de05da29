/*
 * Single-method callback with no arguments and no result, usable as a lambda target.
 */
package app.device;

public interface Callback2 {
    void invoke();
}
