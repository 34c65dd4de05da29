/*
 * Checks the device's OAID against two identifier sets read from bundled resources. Each set is
 * loaded lazily under its own lock and cached for the life of the process. The deny set is
 * preloaded by ContextHolder.init, while the allow set loads on the first isAllowed call. Lookups
 * never throw and answer false on any failure.
 */
package app.config3.sdk.policy.lists;

import java.util.HashSet;

import app.common.text.codec.StringDecoder;
import lib.app.core.core.AppBase;
import app.identifier.IdentifierManager;

public final class ListChecker {
    private static HashSet<String> allowSet = null;
    private static HashSet<String> denySet = null;
    /**
     * Separate locks let one list load without blocking lookups on the other.
     */
    private static final Object allowLock = new Object();
    private static final Object denyLock = new Object();

    private ListChecker() {
    }

    public static boolean isAllowed() {
        try {
            // Any failure, including a missing OAID provider, is treated as not listed.
            String oaid = IdentifierManager.getOaid(AppBase.appContext);
            HashSet<String> list = getAllowList();
            return list.contains(oaid);
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isDenied() {
        try {
            String oaid = IdentifierManager.getOaid(AppBase.appContext);
            HashSet<String> list = getDenyList();
            return list.contains(oaid);
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Only the deny list is warmed here, so the first isAllowed call may read a resource on the
     * calling thread.
     */
    public static void preload() {
        getDenyList();
    }

    private static HashSet<String> getAllowList() {
        synchronized (allowLock) {
            // The result is cached even when empty. A missing or unreadable resource is therefore
            // not retried until the process restarts.
            if (allowSet == null) {
                allowSet = loadAllowList();
            }
        }
        return allowSet;
    }

    private static HashSet<String> getDenyList() {
        synchronized (denyLock) {
            if (denySet == null) {
                denySet = loadDenyList();
            }
        }
        return denySet;
    }

    // Reads the identifiers line by line from a bundled resource, which may be zipped.
    private static HashSet<String> loadAllowList() {
        HashSet<String> list = new HashSet<>();
        byte[] assetBytes = ResourceReader.readResourceBytes(ContextHolder.getInstance().getContext(), StringDecoder.decode("", ""));
        String assetName = StringDecoder.decode("", "");
        list.addAll(ResourceReader.readLines(assetBytes, assetName));
        return list;
    }

    /**
     * Same steps as loadAllowList, but with its own resource and entry names, so each list can
     * come from a different file.
     */
    private static HashSet<String> loadDenyList() {
        HashSet<String> list = new HashSet<>();
        byte[] assetBytes = ResourceReader.readResourceBytes(ContextHolder.getInstance().getContext(), StringDecoder.decode("", ""));
        String assetName = StringDecoder.decode("", "");
        list.addAll(ResourceReader.readLines(assetBytes, assetName));
        return list;
    }
}
