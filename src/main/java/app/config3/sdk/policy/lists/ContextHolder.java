/*
 * Lazy singleton that keeps a weak reference to the first context it is given. It forwards allow
 * and deny lookups to ListChecker. When the held context is gone it falls back to a reflectively
 * found Application.
 */
package app.config3.sdk.policy.lists;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextHolder {

    private static final Object LOCK = new Object();
    private static ContextHolder instance;
    private WeakReference<Context> contextRef = null;

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        // Creation is locked, but instance is read after the lock is released. The field is
        // assigned only once, so every caller gets the same object.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ContextHolder();
            }
        }
        return instance;
    }

    public boolean isReady() {
        // Always false. AppConfig.isRemoteFlagSet therefore depends only on exceptions.
        return false;
    }

    public boolean isInAllowList() {
        return ListChecker.isAllowed();
    }

    // Falls back to the application when no context is held.
    public Context getContext() {
        Context ctx = null;
        WeakReference<Context> ref = this.contextRef;
        if (ref != null) {
            ctx = ref.get();
        }
        return ctx == null ? ResourceReader.getApplication() : ctx;
    }

    public boolean isDenied() {
        return ListChecker.isDenied();
    }

    public ContextHolder init(Context ctx) {
        // Only the first context is kept. Later init calls never replace it, even after the weak
        // reference is cleared; getContext then uses the application fallback.
        if (this.contextRef == null) {
            this.contextRef = new WeakReference<>(ctx);
        }
        // Runs on every init call, but the deny list is loaded only once.
        ListChecker.preload();
        return this;
    }
}
