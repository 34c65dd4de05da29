// Stand-in for the OAID library (no registry serves it): no device here gives an OAID, so every fetch reports an error.
package lib.oaid.sdk.core;

import android.content.Context;

public class IdentifierSdk {
    public static boolean isSupported(Context context) {
        return false;
    }

    public static void fetchOaid(Context context, IdentifierSdkListener listener) {
        listener.onError(new UnsupportedOperationException("OAID not available"));
    }
}
