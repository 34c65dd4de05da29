/*
 * Static facade that forwards each call to IdentifierProvider. An init method should run before
 * getOaid; until then getOaid finds no valid cached value, no support flag and no fallback, so it
 * returns an empty string.
 */
package app.identifier;

import android.content.Context;

public class IdentifierManager {
    public static void removeListener(IdListener idListener) {
        IdentifierProvider.unregisterListener(idListener);
    }

    public static String getOaid(Context context) {
        return IdentifierProvider.getCachedOaid(context);
    }

    public static void addListener(IdListener idListener) {
        IdentifierProvider.registerListener(idListener);
    }

    public static void initDefault(Context context) {
        IdentifierProvider.startInit(context, false);
    }

    /**
     * z goes to the allowFallback parameter and z2 to forceReset, which clears the cached and
     * persisted value before a new request.
     */
    public static void initWithOptions(Context context, boolean z, boolean z2, IdListener idListener) {
        IdentifierProvider.initInternal(context, z, z2, idListener);

    }

    public static void initWithFlag(Context context, boolean z) {
        IdentifierProvider.initInternal(context, z, false, null);
    }
}
