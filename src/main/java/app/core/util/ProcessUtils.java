/*
 * Works out which process the code is running in and whether that is the app's main process,
 * meaning the one whose name equals the package name. readCurrentProcessName reads the first line
 * of a file whose path comes from StringDecoder and caches it in a static field.
 * readProcessNameForPid does the same without caching for any pid. isMainProcess tries three
 * sources in turn and stops at the first that matches, while isMainProcessByProcessName relies
 * only on the cached reader.
 */
package app.core.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.base.text.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public final class ProcessUtils {

    /**
     * cached current process.
     */
    private volatile static String cachedProcessName = "";

    /**
     * read current process name, cached after the first successful read.
     */
    public static String readCurrentProcessName() {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        BufferedReader reader = null;
        try {
            File processNameFile = new File(StringDecoder.decode("", ""));
            reader = new BufferedReader(new FileReader(processNameFile));
            // If the file is empty, readLine returns null and trim throws; the catch turns that
            // into an empty return without caching.
            String name = reader.readLine().trim();
            cachedProcessName = name;
            return cachedProcessName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * read process name for the pid.
     */
    public static String readProcessNameForPid(int pid) {
        BufferedReader reader = null;
        try {
            String filePath = StringDecoder.decode("", "")
                    + pid + StringDecoder.decode("", "");
            reader = new BufferedReader(new FileReader(filePath));
            String name = reader.readLine();
            // Null or empty lines are returned unchanged and only real names are trimmed, so a
            // caller can get null for an empty file as well as on error.
            if (!TextUtils.isEmpty(name)) {
                name = name.trim();
            }
            return name;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                // ignored
            }
        }
        return null;
    }

    /**
     * whether current process is the process app was launched in.
     */
    public static boolean isMainProcess(Context context) {
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        boolean isMainProcess = false;
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode("", ""));
        // The list may be null or empty, or it may not contain this pid; in each case
        // isMainProcess stays false and the fallbacks below decide.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = mActivityManager.getRunningAppProcesses();
        if (processInfoList != null && !processInfoList.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.pid == myPid) {
                    isMainProcess = TextUtils.equals(mainProcessName, info.processName);
                    break;
                }
            }
        }
        if (!isMainProcess) {
            String processName = readProcessNameForPid(android.os.Process.myPid());
            isMainProcess = TextUtils.equals(mainProcessName, processName);
        }
        // Application.getProcessName exists only from API 28, hence the version guard; it is the
        // last source tried.
        if (!isMainProcess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isMainProcess = TextUtils.equals(mainProcessName, Application.getProcessName());
        }
        return isMainProcess;
    }

    public static boolean isMainProcessByProcessName(Context cxt) {
        String curProcessName = readCurrentProcessName();
        String mainProcessName = cxt.getApplicationInfo().packageName;
        // readCurrentProcessName returns an empty string on failure, and that never equals a
        // package name, so a failed read gives false.
        return mainProcessName.equals(curProcessName);
    }
}
