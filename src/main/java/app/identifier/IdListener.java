/*
 * Callback that receives an identifier string when one is delivered.
 */
package app.identifier;

public interface IdListener {
    void onIdReceived(String oaid);
}
