package com.torsato.about

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.evnotro.lon.utils.CrashHandlerApplication
import com.evnotro.lon.utils.FragmentRouter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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

    /**
     * Waits until the Application's init thread has run: the crash guard's loop is running on the main looper (so
     * no main-thread task of the test gets caught under it and never returns) and ARouter is initialized.
     * Call it before the first onMain of a test (launch/showFragment call it).
     */
    fun awaitRouter(timeoutMs: Long = 10_000) {
        Thread.getAllStackTraces().keys
            .filter { it.javaClass.name.startsWith(CrashHandlerApplication::class.java.name) }
            .forEach { it.join(timeoutMs) }
        val guardRunning = CountDownLatch(1)
        Handler(Looper.getMainLooper()).post { guardRunning.countDown() }
        guardRunning.await(timeoutMs, TimeUnit.MILLISECONDS)
        ARouter.getInstance()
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
        awaitRouter()
        onMain { FragmentRouter.showFragment(route, params) }
        idle()
    }

    /** Runs the main looper until [done] holds for what [read] returns on it, or about 10 s; returns the last read. */
    fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            idle()
            val value = onMain(read)
            if (done(value)) return value
            Thread.sleep(50)
        }
        return onMain(read)
    }

    /**
     * For tests on a plain Application: the route tables as the start-up hook registers them (ApplicationInitializer),
     * without the SDKs it starts.
     */
    fun registerRoutes(app: Application) {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in listOf("arouterapi", "app")) for (kind in listOf("Root", "Providers", "Interceptors")) {
            val name = "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$module"
            if (runCatching { Class.forName(name) }.isSuccess) register.invoke(null, name)
        }
        ARouter.init(app)
    }
}
