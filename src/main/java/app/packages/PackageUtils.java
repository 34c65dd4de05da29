/*
 * Static helpers that query PackageManager for one package at a time; most of them turn a failed
 * lookup into a fallback value (0, null or an empty string) instead of throwing. isSystemPackage
 * is the shared test behind isInstalled and isSystemApp. PackageEntry holds the details gathered
 * for one package and serializes itself, alone or in a list, to org.json objects whose keys come
 * from StringDecoder. PackageLists pairs a user list with a system list.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.base.text.codec.StringDecoder;
import app.config3.util.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageUtils {

    public static boolean isSystemPackage(PackageInfo pkgInfo) {
        // A package counts as system when either FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP is set.
        // For example, flags 0x80 (an updated system app) give 0 on the first test but 128 on the
        // second, so the result is true.
        return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) || ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
    }

    public static long getLastUpdateTime(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageInfo.lastUpdateTime;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // 0 stands for an unknown time when the package is missing or the lookup fails.
        return 0;
    }

    public static long getApkFileSize(Context context, String packageName) {
        try {
            PackageManager packageMgt = context.getPackageManager();
            ApplicationInfo applicationInfo = packageMgt.getApplicationInfo(packageName, 0);
            String srcDir = applicationInfo.sourceDir;
            File srcFile = new File(srcDir);
            // sourceDir points at the base APK. A missing path or a path that is not a regular
            // file yields 0, as does any exception.
            if (srcFile.exists() && srcFile.isFile()) {
                return srcFile.length();
            }
        } catch (Throwable t) {
            DebugLog.logException(t);
        }
        return 0L;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Drawable appIcon = null;
        try {
            ApplicationInfo pi = pm.getApplicationInfo(packageName, 0);
            appIcon = pi.loadIcon(pm);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Null when the package is not found or its icon cannot be loaded.
        return appIcon;
    }

    public static String getVersionName(Context context, String pkgName) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(pkgName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isInstalled(Context context, String pkgName) {
        PackageManager packageMgt = context.getPackageManager();
        PackageInfo pi = null;
        try {
            // If getPackageManager returned null, it is asked again. A second null throws inside
            // the try and leaves pi null.
            packageMgt = packageMgt == null ? context.getPackageManager() : packageMgt;
            pi = packageMgt.getPackageInfo(pkgName, 0);
        } catch (Throwable e) {
        }
        // Installed here means present and not a system package, so system apps report false.
        return pi != null && !isSystemPackage(pi);
    }

    public static PackageLists createPackageLists(Context context) {
        ArrayList<PackageEntry> userPackages = new ArrayList<PackageEntry>();
        ArrayList<PackageEntry> systemPackages = new ArrayList<PackageEntry>();
        // Both lists start empty. Filling them is left to the caller, which can add entries
        // through the public fields.
        return new PackageLists(userPackages, systemPackages);
    }

    public static long getFirstInstallTime(Context context, String packageName) {
        PackageManager mPackageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = mPackageManager.getPackageInfo(packageName, 0);
            return packageInfo.firstInstallTime;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isSystemApp(Context context, String packageName) {
        PackageManager packageMgt = context.getPackageManager();
        PackageInfo pi = null;
        try {
            packageMgt = packageMgt == null ? context.getPackageManager() : packageMgt;
            pi = packageMgt.getPackageInfo(packageName, 0);
        } catch (Throwable e) {
        }
        // Mirror of isInstalled: true only for a present package that passes isSystemPackage.
        return pi != null && isSystemPackage(pi);
    }

    public static String getAppLabel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        String lable = null;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                // Concatenating with an empty string turns the CharSequence label into a String.
                // The result stays null if the lookup fails.
                lable = "" + applicationInfo.loadLabel(packageManager);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return lable;
    }

    public static class PackageLists {
        public ArrayList<PackageEntry> userPackages;

        public ArrayList<PackageEntry> systemPackages;

        public PackageLists(ArrayList<PackageEntry> userPackages, ArrayList<PackageEntry> systemPackages) {
            this.userPackages = userPackages;
            this.systemPackages = systemPackages;
        }
    }

    /**
     * Details of one package. The fields are set only in the constructor and are read by toJson.
     */
    public static class PackageEntry {
        private String packageName;
        private String versionName;
        private String appName;
        private long firstInstallTime;
        private long apkFileSize;
        private long lastUpdateTime;
        private boolean isSystem;

        public PackageEntry(String packageName, String versionName, String appName, long firstInstallTime, long apkFileSize, long lastUpdateTime, boolean isSystem) {
            this.packageName = packageName;
            this.versionName = versionName;
            this.appName = appName;
            this.firstInstallTime = firstInstallTime;
            this.apkFileSize = apkFileSize;
            this.lastUpdateTime = lastUpdateTime;
            this.isSystem = isSystem;
        }

        /**
         * 将对象转换为json对象
         */
        public static JSONObject toJson(PackageEntry pkg) {
            JSONObject jsonObj = new JSONObject();
            try {
                // Each key comes from StringDecoder.decode, and the isSystem flag is not written.
                // A JSONException discards the whole object and null is returned.
                jsonObj.put(StringDecoder.decode("", ""), pkg.packageName);
                jsonObj.put(StringDecoder.decode("", ""), pkg.versionName);
                jsonObj.put(StringDecoder.decode("", ""), pkg.appName);
                jsonObj.put(StringDecoder.decode("", ""), pkg.firstInstallTime);
                jsonObj.put(StringDecoder.decode("", ""), pkg.apkFileSize);
                jsonObj.put(StringDecoder.decode("", ""), pkg.lastUpdateTime);
                return jsonObj;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * 将PackageEntry的List对象转换为json对象
         *
         * @return json对象
         */
        public static JSONObject listToJson(List<PackageEntry> pkgList) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArr = new JSONArray();
            try {
                // A null or empty list leaves the result as an empty object with no array under
                // the key.
                if (pkgList != null && pkgList.size() > 0) {
                    for (PackageEntry pkg : pkgList) {
                        // A null from toJson goes into the array as is. An exception partway
                        // through skips the put below, so the array is never attached and an empty
                        // object is returned.
                        jsonArr.put(toJson(pkg));
                    }
                    jsonObject.put(StringDecoder.decode("", ""), jsonArr);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return jsonObject;
        }
    }
}
