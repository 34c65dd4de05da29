/*
 * Checks CoreFacade after the real start-up. Events from report, sendEvent and trackEvent are not
 * delivered while being called, but reach EventCore in call order once the main looper runs.
 * Initializing with no app config is refused.
 */
package app.bg

import android.app.Application
import android.os.Looper
import app.resources.ids2.CoreFacade
import lib.app.core.core.AppBase
import lib.startup.core.core.startup.ApplicationInitializer
import app.resources.ids2.InitOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracker.sdk.internal.core.EventCore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreFacadeTest {
    @Test
    fun reportedEventsReachTheCoreInOrder() {
        val app = RuntimeEnvironment.getApplication()
        // A plain Application skips AppBase's attachBaseContext, so its static is set by hand.
        AppBase.application = app
        ApplicationInitializer.initialize(app)
        assertTrue(CoreFacade.initialized)
        CoreFacade.report("first", listOf("1"))
        CoreFacade.sendEvent("client", "second", listOf("2"))
        CoreFacade.trackEvent("third", emptyList())
        // Delivery is posted to the main looper, so nothing has arrived yet.
        assertTrue(EventCore.instance.delivered.isEmpty())

        shadowOf(Looper.getMainLooper()).idle()

        val delivered = EventCore.instance.delivered
        assertEquals(listOf("first", "second", "third"), delivered.map { it.category })
        assertEquals(listOf("1"), delivered[0].labels)
    }

    @Test
    fun optionsWithoutAnAppConfigAreRefusedAsAMissingKey() {
        // The first test's start-up leaves this true, so it is cleared to run initialize from the
        // uninitialized state.
        CoreFacade.initialized = false
        assertThrows(IllegalArgumentException::class.java) {
            CoreFacade.initialize(RuntimeEnvironment.getApplication(), null, InitOptions())
        }
    }
}
