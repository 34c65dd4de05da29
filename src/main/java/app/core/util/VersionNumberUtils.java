/*
 * Compares dotted version strings part by part as integers to decide whether a version reaches the
 * configured limit.
 */
package app.core.util;

import android.text.TextUtils;

public class VersionNumberUtils {
    // This version and later ones are held back; empty means no limit is set.
    public static String limitVersion = "";

    public static boolean isVersionWithinLimit(String version) {
        if (TextUtils.isEmpty(limitVersion) || TextUtils.isEmpty(version)) {
            return false;
        }
        // With limit "2.10", "2.9" compares 9 against 10 and is not held back, while "2.10.0"
        // compares equal and is.
        return compare(version, limitVersion) >= 0;
    }

    static int compare(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // A missing part counts as 0 and a non-numeric part also parses to 0, so "1.2" equals
            // "1.2.0" and "1.x" equals "1.0".
            int x = i < pa.length ? parse(pa[i]) : 0;
            int y = i < pb.length ? parse(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
