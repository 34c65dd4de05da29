package com.torsato.about

import android.app.Activity
import android.os.SystemClock
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import com.evnotro.lon.utils.FragmentRouter
import org.robolectric.Robolectric

/**
 * Test helper for the real Application (CrashHandlerApplication): its crash guard loops the main looper for good,
 * so tests run with @LooperMode(INSTRUMENTATION_TEST) (main looper on its own thread) and drive the UI on it.
 */
object AppStart {

    /** Runs [block] on the main thread and returns its result. */
    fun <T> onMain(block: () -> T): T {
        var result: Result<T>? = null
        InstrumentationRegistry.getInstrumentation().runOnMainSync { result = runCatching(block) }
        return result!!.getOrThrow()
    }

    /** Waits until the main looper has nothing left to do now (delayed messages stay queued). */
    fun idle() = InstrumentationRegistry.getInstrumentation().waitForIdleSync()

    /** Waits until the start-up hook (run on the Application's init thread) has initialized ARouter. */
    fun awaitRouter(timeoutMs: Long = 10_000) {
        val end = SystemClock.uptimeMillis() + timeoutMs
        while (true) {
            try {
                ARouter.getInstance()
                return
            } catch (e: InitException) {
                if (SystemClock.uptimeMillis() > end) throw e
                Thread.sleep(20)
            }
        }
    }

    /** Creates, starts, resumes and shows an activity of the app on the main thread. */
    fun <A : Activity> launch(type: Class<A>): A {
        awaitRouter()
        return onMain { Robolectric.buildActivity(type).setup().visible().get() }
    }

    /** FragmentRouter.showFragment on the main thread, past its 500 ms double-navigation guard. */
    fun showFragment(route: String, params: Map<String, Any> = mapOf()) {
        val wait = FragmentRouter.lastNavigationTime + FragmentRouter.MIN_NAVIGATION_INTERVAL - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait + 1)
        onMain { FragmentRouter.showFragment(route, params) }
        idle()
    }
}
