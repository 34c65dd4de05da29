// Stand-in for the OAID library's callback (no registry serves it).
package lib.oaid.sdk.core;

public interface IdentifierSdkListener {
    void onSuccess(String oaid);

    void onError(Exception exception);
}
