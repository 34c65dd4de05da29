/*
 * Checks whether an app-op is allowed for this package by finding a method on AppOpsManager
 * through reflection and calling it with an op code, the calling uid and the package name. The int
 * constants are op codes that callers pass to checkAppOp, and the two helper methods pass fixed
 * codes. A null result, any result other than 0, or any failure during the lookup or the call is
 * reported as false, so a denied op and a failed check look the same to callers.
 */
package app.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import app.common.text.codec.StringDecoder;

/**
 * Holds only static members and is never instantiated by the code shown.
 */
public class AppOpsChecker {
    /**
     * These 62 codes are unique and cover exactly 0 through 61; only opNone, at -1, falls outside
     * that range.
     */
    public static final int opAcceptHandover = 60;
    public static final int opAccessAccessibility = 59;
    public static final int opAccessCaller = 61;
    public static final int opAccessNotifications = 25;
    public static final int opAccessWifi = 58;
    public static final int opActivateVpn = 52;
    public static final int opAppActivate = 42;
    public static final int opAudioAlarm = 33;
    public static final int opAudioAux = 38;
    public static final int opAudioBluetoothVolume = 34;
    public static final int opAudioMicrophone = 37;
    public static final int opAudioMute = 35;
    public static final int opAudioMuteMicrophone = 36;
    public static final int opAudioNotification = 44;
    public static final int opAudioPlayback = 28;
    public static final int opAudioRingVolume = 39;
    public static final int opBodySensors = 46;
    public static final int opCallPhone = 13;
    public static final int opCamera = 26;
    public static final int opChangeWifiState = 45;
    public static final int opCoarseLocation = 0;
    public static final int opDrawOverlays = 43;
    public static final int opFineLocation = 1;
    public static final int opGpsLocation = 2;
    public static final int opManageOwnCalls = 53;
    public static final int opMockLocation = 40;
    public static final int opMonitorLocation = 32;
    public static final int opNeighboringCells = 12;
    /**
     * checkAppOp gives -1 no special handling and passes it to the reflective call like any other
     * code.
     */
    public static final int opNone = -1;
    public static final int opPlayAudio = 29;
    public static final int opPostNotification = 11;
    public static final int opProjectMedia = 49;
    public static final int opReadCallLog = 6;
    public static final int opReadCalendar = 8;
    public static final int opReadClipboard = 30;
    public static final int opReadContacts = 4;
    public static final int opReadIccSms = 21;
    public static final int opReadMediaAudio = 56;
    public static final int opReadSms = 14;
    public static final int opReceiveEmergencySms = 17;
    public static final int opReceiveMms = 18;
    public static final int opReceiveSms = 16;
    public static final int opReceiveWapPush = 19;
    public static final int opRecordAudio = 27;
    public static final int opRequestInstall = 41;
    public static final int opRunAnyInBackground = 55;
    public static final int opSendSms = 20;
    public static final int opSetWallpaper = 48;
    public static final int opStartForeground = 57;
    public static final int opSystemAlertWindow = 24;
    public static final int opTurnScreenOn = 51;
    public static final int opUsageStats = 50;
    public static final int opVibrate = 3;
    public static final int opVolumeUp = 31;
    public static final int opWallpaperHints = 47;
    public static final int opWifiScan = 10;
    public static final int opWriteCallLog = 7;
    public static final int opWriteCalendar = 9;
    public static final int opWriteClipboard = 54;
    public static final int opWriteContacts = 5;
    public static final int opWriteIccSms = 22;
    public static final int opWriteSettings = 23;
    public static final int opWriteSms = 15;

    /**
     * Builds the signature (int, int, String) and the arguments (op code i, the calling uid, this
     * package's name), then treats only an Integer result of 0 as allowed, so a result of 1 or 3
     * both give false. Outside an incoming binder call, Binder.getCallingUid() returns this
     * process's own uid.
     */
    public static boolean checkAppOp(Context context, int i) {
        String packageName = context.getPackageName();
        // If this lookup yields null, the getClass() call inside the try throws
        // NullPointerException, which the catch turns into false.
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode("", ""));
        Class<?>[] parameterTypes = {int.class, int.class, String.class};
        Object[] args = {i, Binder.getCallingUid(), packageName};
        try {
            // getDeclaredMethod searches only methods declared on the runtime class itself, not
            // inherited ones. A missing method, denied access or an exception thrown by the target
            // all arrive here as exceptions.
            Object invoke = appOpsManager.getClass().getDeclaredMethod(StringDecoder.decode("", ""), parameterTypes).invoke(appOpsManager, args);
            // A non-Integer result would throw ClassCastException during the cast, which the catch
            // also turns into false.
            if (invoke == null || ((Integer) invoke).intValue() != 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean canPostNotifications(Context context) {
        // Passes 11, the value of opPostNotification.
        return checkAppOp(context, 11);
    }

    public static boolean hasSystemAlertWindow(Context context) {
        // Passes 24, the value of opSystemAlertWindow.
        return checkAppOp(context, 24);
    }
}
