// Stand-in for the OAID library's vendor-ROM checks (no registry serves it): no vendor ROM is detected here.
package lib.oaid.sdk.core;

public class VendorRomDetector {
    public static boolean isBlockedRom() { return false; }
    public static boolean isRestrictedRom() { return false; }
    public static boolean isLimitedRom() { return false; }
    public static boolean isExcludedRom() { return false; }
    public static boolean isIgnoredRom() { return false; }
    public static boolean isSkippedRom() { return false; }
    public static boolean isDeniedRom() { return false; }
    public static boolean isFilteredRom() { return false; }
    public static boolean isBarredRom() { return false; }
}
