/*
 * Default loader that is always ready and, when started, creates and initialises a CrashSetup.
 */
package app.config3.sdk.crash;

import app.main.core.loader.AbstractSdkLoader;

public class CrashSetupDefault extends AbstractSdkLoader {

    @Override
    protected int getAdType() {
        return 100;
    }

    @Override
    protected boolean isReady() {
        return true;
    }

    @Override
    protected void onStart() {
        // The new CrashSetup goes through its own init(), where its readiness check and onStart
        // run under the base loader.
        new CrashSetup().init();
    }
}
