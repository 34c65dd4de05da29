/*
 * Detects the ROM family and version and caches them in two static fields. The getter methods fill
 * the cache through populate while cachedBrand is empty. populate maps a normalized brand name to
 * a type code, then reads system properties by reflection on a class named through StringDecoder.
 * isCustomRom and hasSysPropMatch repeat their checks on every call instead of caching. A failed
 * property read gives an empty string rather than an exception.
 */
package app.device;

import android.os.Build;

import app.common.text.codec.StringDecoder;

import java.util.Locale;

public class RomInfo {
    private static final String harmonyOsProp = StringDecoder.decode("", "");
    private static final String sysPropName = StringDecoder.decode("", "");
    private static final String secondaryProp = StringDecoder.decode("", "");
    private static final String emuiPropName = StringDecoder.decode("", "");
    private static final String miuiPropName = StringDecoder.decode("", "");
    private static final String flymePropName = StringDecoder.decode("", "");
    private static final String oppoPropName = StringDecoder.decode("", "");
    private static final String vivoPropName = StringDecoder.decode("", "");
    private static final String lenovoPropName = StringDecoder.decode("", "");
    private static final String letvPropName = StringDecoder.decode("", "");
    private static final String letvVersionProp = StringDecoder.decode("", "");
    private static final String osVersionProp = StringDecoder.decode("", "");
    /**
     * Empty means not yet filled, and the getters test only cachedBrand. A run that leaves it
     * empty is retried on the next call, for example when an exception is caught before it is set,
     * or when case 9 reads an empty property.
     */
    private static String cachedBrand = "";
    private static String cachedVersion = "";

    private RomInfo() {
    }


    /**
     * Catching Throwable also turns linkage errors during loading into false.
     */
    private static boolean hasSystemClass() {
        try {
            Class.forName(StringDecoder.decode("", ""));
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static void initFromBrand() {
        // Refills both fields for the device's own brand even when the cache is already filled.
        populate(Build.BRAND);
    }

    // Maps the normalized brand to a ROM type, then reads the ROM name and version from system properties.
    private static void populate(String str) {
        int type = -1;
        try {
            // A null or empty brand normalizes to an empty string, which then matches no case
            // below.
            String normalized = normalize(str);
            // The hashCode switch narrows the choice, and the equals check in each case guards
            // against another string with the same hash. With no match, type stays -1 and the
            // default branch runs.
            switch (normalized.hashCode()) {
                case -1881642058:
                    if (normalized.equals(StringDecoder.decode("", ""))) {
                        type = 4;
                        break;

                    }
                    break;
                case -1706170181:
                    if (normalized.equals(StringDecoder.decode("", ""))) {
                        type = 2;
                        break;

                    }
                    break;
                case -602397472:
                    if (normalized.equals(StringDecoder.decode("", ""))) {
                        type = 7;
                        break;

                    }
                    break;
                case 2432928:
                    if (normalized.equals(StringDecoder.decode("", ""))) {
                        type = 5;
                        break;

                    }
                    break;
                case 2634924:
                    if (normalized.equals(StringDecoder.decode("", ""))) {
                        type = 6;
                        break;

                    }
                    break;
                case 68924490:
                    if (normalized.equals(StringDecoder.decode("", ""))) {
                        type = 1;
                        break;

                    }
                    break;
                case 73239724:
                    if (normalized.equals(StringDecoder.decode("", ""))) {
                        type = 8;
                        break;

                    }
                    break;
                case 74632627:
                    if (normalized.equals(StringDecoder.decode("", ""))) {
                        type = 9;
                        break;

                    }
                    break;
                case 77852109:
                    if (normalized.equals(StringDecoder.decode("", ""))) {
                        type = 3;
                        break;

                    }
                    break;
                case 2141820391:
                    if (normalized.equals(StringDecoder.decode("", ""))) {
                        type = 0;
                        break;

                    }
                    break;
            }
            switch (type) {
                case 0:
                    // Types 0 and 1 both depend on isCustomRom and use harmonyOsProp when it is
                    // true. Otherwise the version is built from sysPropName.
                    if (!isCustomRom()) {
                        cachedBrand = StringDecoder.decode("", "");
                        String readSystemProperty = readSystemProperty(sysPropName);
                        // Takes the last piece of the property split by one pattern, then the
                        // first piece of that split by another. An empty property splits to one
                        // empty element, giving an empty version. A property made only of
                        // separators splits to an empty array, so index -1 throws and the catch
                        // leaves cachedVersion as it was.
                        cachedVersion = readSystemProperty.split(StringDecoder.decode("", ""))[readSystemProperty.split(StringDecoder.decode("", "")).length - 1].split(StringDecoder.decode("", ""))[0];
                        return;
                    }
                    cachedVersion = readSystemProperty(harmonyOsProp);
                    cachedBrand = StringDecoder.decode("", "");
                    return;
                case 1:
                    if (isCustomRom()) {
                        cachedBrand = StringDecoder.decode("", "");
                        cachedVersion = readSystemProperty(harmonyOsProp);
                        return;
                    } else if (!readSystemProperty(secondaryProp).isEmpty()) {
                        cachedBrand = StringDecoder.decode("", "");
                        cachedVersion = readSystemProperty(secondaryProp);
                        return;
                    } else {
                        cachedBrand = StringDecoder.decode("", "");
                        String readSystemProperty2 = readSystemProperty(sysPropName);
                        cachedVersion = readSystemProperty2.split(StringDecoder.decode("", ""))[readSystemProperty2.split(StringDecoder.decode("", "")).length - 1].split(StringDecoder.decode("", ""))[0];
                        return;
                    }
                // Types 2 and 3 share a branch, as do 4 and 5, so two brand strings lead to the
                // same property.
                case 2:
                case 3:
                    cachedBrand = StringDecoder.decode("", "");
                    cachedVersion = readSystemProperty(emuiPropName);
                    return;
                case 4:
                case 5:
                    cachedBrand = StringDecoder.decode("", "");
                    cachedVersion = readSystemProperty(miuiPropName);
                    return;
                case 6:
                    cachedBrand = StringDecoder.decode("", "");
                    cachedVersion = readSystemProperty(oppoPropName);
                    return;
                case 7:
                    cachedBrand = StringDecoder.decode("", "");
                    cachedVersion = readSystemProperty(vivoPropName);
                    return;
                case 8:
                    cachedBrand = StringDecoder.decode("", "");
                    cachedVersion = readSystemProperty(lenovoPropName);
                    return;
                case 9:
                    // Unlike the other types, type 9 takes the brand from a property too, so an
                    // empty read leaves cachedBrand empty and triggers a repeat on the next getter
                    // call.
                    cachedBrand = readSystemProperty(letvPropName);
                    cachedVersion = readSystemProperty(letvVersionProp);
                    return;
                // Unmatched brands use osVersionProp when it is set, and otherwise the platform
                // release string.
                default:
                    if (!readSystemProperty(osVersionProp).isEmpty()) {
                        cachedBrand = StringDecoder.decode("", "");
                        cachedVersion = readSystemProperty(osVersionProp);
                        return;
                    } else {
                        cachedBrand = StringDecoder.decode("", "");
                        cachedVersion = Build.VERSION.RELEASE;
                        return;
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getBrand() {
        return getRomBrand(Build.BRAND);
    }

    /**
     * Once cachedBrand is non-empty the argument is ignored, so the first brand to fill the cache
     * decides the result of every later call.
     */
    public static String getRomBrand(String str) {
        if (cachedBrand.isEmpty()) {
            populate(str);
        }
        return cachedBrand;
    }

    /**
     * Fills the cache through getRomVersion, then returns the part of the version before the first
     * occurrence of the marker, or the whole version when the marker is absent. The null check
     * covers a property method that returns null.
     */
    public static String getRomName(String str) {
        if (cachedBrand.isEmpty()) {
            getRomVersion(str);
        }
        String str2 = cachedVersion;
        if (str2 != null && str2.contains(StringDecoder.decode("", ""))) {
            str2 = cachedVersion.substring(0, cachedVersion.indexOf(StringDecoder.decode("", "")));
        }
        return str2;
    }

    public static String getBrandRomName() {
        return getRomName(Build.BRAND);
    }

    public static String getRomVersion(String str) {
        if (cachedBrand.isEmpty()) {
            populate(str);
        }
        return cachedVersion;
    }

    public static String getRomFullName(String str) {
        if (cachedBrand.isEmpty()) {
            populate(str);
        }
        // Joins brand and version with no separator between them.
        return cachedBrand + cachedVersion;
    }

    public static String normalize(String str) {
        // Removes spaces and upper-cases with Locale.ROOT, so the result does not depend on the
        // device locale; for example, " my brand" becomes "MYBRAND".
        return (str == null || str.isEmpty()) ? "" : str.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    public static boolean isCustomRom() {
        // The property check runs only when the class check fails.
        return hasSystemClass() || hasSysPropMatch();
    }

    /**
     * Invokes a one-String method found on a class named through StringDecoder. A missing class or
     * method, or any other failure, is printed and gives an empty string, while a null return from
     * the method passes through as null.
     */
    private static String readSystemProperty(String str) {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode("", ""));
            return (String) cls.getDeclaredMethod(StringDecoder.decode("", ""), String.class).invoke(cls, str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean hasSysPropMatch() {
        String readSystemProperty = readSystemProperty(sysPropName);
        // Lower-cases with the default locale before the contains test. A null or empty property
        // gives false.
        return (readSystemProperty == null || readSystemProperty.isEmpty() || !readSystemProperty.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode("", ""))) ? false : true;
    }

    /**
     * Unlike readSystemProperty, uses getMethod, which finds only public methods but includes
     * inherited ones, and calls it with no arguments.
     */
    private static String readProperty() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode("", ""));
            return (String) cls.getMethod(StringDecoder.decode("", ""), new Class[0]).invoke(cls, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getRomVersionAuto() {
        // Same as getRomVersion for the device's own brand, subject to the same cache rule.
        return getRomVersion(Build.BRAND);
    }
}
