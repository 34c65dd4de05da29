/*
 * Gathers device and install facts from the running Application and Build: version name, device
 * id, brand and model, installer package, and checks for an emulator build, a rooted or test-keys
 * system, and a changed signing certificate. The package lookups return null or an empty string
 * instead of throwing when the Application is missing or the lookup fails. The signature check
 * keeps its first digest in PreferenceHub's store, so the first successful call on an install
 * records the baseline and only later calls can report a change.
 */
package app.core.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.File;
import java.security.MessageDigest;

import app.core.prefs.PreferenceHub;
import app.device.DeviceInfo;
import app.device2.DeviceIdStore;
import lib.app.core.core.AppBase;

public class AppEnvironment {
    private static final String SIGNATURE_KEY = "first_signature";
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    /**
     * Returns the app's version name, or an empty string when it can't be read.
     */
    public static String getSerial() {
        return DeviceInfo.getVersionName();
    }

    public static String readIdentifier() {
        return DeviceIdStore.getDeviceId(AppBase.application);
    }

    public static String getBuildInfo() {
        return Build.BRAND + " " + Build.MODEL;
    }

    // Emulator check.
    public static boolean checkSystemProperty() {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
    }

    public static String getInstallerPackage() {
        Application app = AppBase.application;
        if (app == null) {
            return null;
        }
        try {
            // Any failure of the lookup yields null, the same as a missing Application.
            return app.getPackageManager().getInstallerPackageName(app.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }

    // The signing certificate seen first is kept; a later different one counts as changed.
    public static boolean isSignatureChanged() {
        String current = signatureDigest();
        // An unreadable signature reports no change and stores nothing, so a failed read never
        // becomes the baseline.
        if (current.isEmpty()) {
            return false;
        }
        String first = PreferenceHub.getInstance().store.getString(SIGNATURE_KEY, "");
        // While nothing is stored yet, the current digest becomes the baseline and the call
        // reports no change.
        if (first.isEmpty()) {
            PreferenceHub.getInstance().store.putString(SIGNATURE_KEY, current);
            return false;
        }
        return !first.equals(current);
    }

    // A rooted or test-keys system.
    public static boolean isEnvironmentUnsafe() {
        String tags = Build.TAGS;
        // Build.TAGS can be null, so it is checked before the substring test.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        // Any one of the listed su binaries existing marks the system; the scan stops at the first
        // hit.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private static String signatureDigest() {
        Application app = AppBase.application;
        if (app == null) {
            return "";
        }
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            // All certificates feed one digest in array order, so the whole set yields a single
            // 32-byte value, 64 hex characters.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (Signature signature : info.signatures) {
                md.update(signature.toByteArray());
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // %02x keeps the leading zero, so byte 0x0a becomes "0a", not "a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a missing algorithm, yields empty, which isSignatureChanged
            // treats as no change.
            return "";
        }
    }
}
