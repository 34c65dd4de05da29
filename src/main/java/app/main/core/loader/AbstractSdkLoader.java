/*
 * Base for loaders that fill in the Application from AppBase when unset, then run onStart only if
 * the subclass reports ready.
 */
package app.main.core.loader;

import android.app.Application;

import lib.app.core.core.AppBase;

public abstract class AbstractSdkLoader {

    protected Application application;

    protected abstract int getAdType();

    protected abstract boolean isReady();

    protected abstract void onStart();

    protected void onShow() {
    }

    // Starts the part once its switch is on.
    public void init() {
        // An application set beforehand is kept; only null is replaced.
        if (application == null) {
            application = AppBase.application;
        }
        if (isReady()) {
            onStart();
        }
    }
}
