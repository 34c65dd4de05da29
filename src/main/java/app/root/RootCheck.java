/*
 * Combines installer, signature and environment checks into one integer status. The checks run in
 * a fixed order, so the first condition met decides the code.
 */
package app.root;

import app.core.util.AppEnvironment;
import app.notify.DialogOptions;
import app.notify.NotifyManager;

public final class RootCheck {

    private RootCheck() {

    }

    /**
     * Returns 1 when the installer check fails, 2 to 4 for the detected conditions, 0 otherwise.
     **/
    public static int getRootStatus() {
        int status;
        if (!isRooted()) {
            status = 1;
        } else if (AppEnvironment.isSignatureChanged()) {
            status = 2;
        } else if (AppEnvironment.isEnvironmentUnsafe()) {
            status = 3;
        } else {
            DialogOptions callback = NotifyManager.callback;
            // Reaching here means every earlier check passed. The result is 4 only when
            // NotifyManager has a callback that is cancelable.
            status = callback != null && callback.isCancelable() ? 4 : 0;
        }
        return status;
    }

    public static boolean isRooted() {
        boolean isRooted = false;
        // True only when the installer package name ends with the configured suffix; a null
        // installer gives false.
        if (AppEnvironment.getInstallerPackage() != null
                && AppEnvironment.getInstallerPackage().endsWith(NotifyManager.config.getSettings().packageSuffix)) {
            isRooted = true;
        }
        return isRooted;
    }

}
