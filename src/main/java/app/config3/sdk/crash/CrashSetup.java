/*
 * Sets up crash reporting with the Bugly SDK as a loader step. It builds a user strategy from
 * process, channel and version data, then initialises reporting. Debug mode is chosen by whether
 * NotifyManager has started, and a user id is attached only in the non-debug path.
 */
package app.config3.sdk.crash;

import com.tencent.bugly.crashreport.CrashReport;

import app.common.text.codec.StringDecoder;
import app.notify.NotifyManager;
import app.main.core.loader.AbstractSdkLoader;
import app.analytics.SettingsState;
import app.core.util.AppEnvironment;
import app.config3.util.ConfigManager;
import app.core.util.ProcessUtils;
import lib.app.core.core.AppBase;
import app.device.DeviceInfo;

public class CrashSetup extends AbstractSdkLoader {

    @Override
    public int getAdType() {
        // Fixed type code that identifies this loader to AbstractSdkLoader.
        return 101;
    }

    @Override
    public boolean isReady() {
        // Readiness follows the banner setting, so reporting starts only while it is set.
        return SettingsState.banner;
    }

    @Override
    public void onStart() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(AppBase.application);
        String processName = ProcessUtils.readProcessNameForPid(android.os.Process.myPid());
        // Only the main process (or an unknown one) uploads reports
        boolean isMainProcess = processName == null || processName.equals(AppBase.application != null ? AppBase.application.getPackageName() : null);
        strategy.setUploadProcess(isMainProcess);
        strategy.setAppChannel(AppEnvironment.getSerial());
        strategy.setAppVersion(DeviceInfo.getVersionName());
        // In this branch the device is marked as a development device, debug logging is on, and
        // the method returns before any user id is set.
        if (NotifyManager.isStarted()) {
            CrashReport.setIsDevelopmentDevice(AppBase.application, true);
            CrashReport.initCrashReport(AppBase.application, ConfigManager.getConfigValue(StringDecoder.decode("", "")), true, strategy);
            return;
        }
        CrashReport.initCrashReport(AppBase.application, ConfigManager.getConfigValue(StringDecoder.decode("", "")), false, strategy);
        String identifier = AppEnvironment.readIdentifier();
        // A missing identifier becomes empty so the concatenated id never contains the text
        // "null".
        if (identifier == null) {
            identifier = "";
        }
        CrashReport.setUserId(AppBase.application, AppEnvironment.getBuildInfo() + StringDecoder.decode("", "") + identifier);
    }
}
