/*
 * Reads the installed app's version name through the PackageManager, returning an empty string
 * when the Application is missing, the lookup fails or the name is null.
 */
package app.device;

import android.app.Application;

import lib.app.core.core.AppBase;

public class DeviceInfo {
    public static String getVersionName() {
        Application app = AppBase.application;
        if (app == null) {
            return "";
        }
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
