/*
 * Checks that NotchUtils.getNotchHeight gives 0 on a device without the queried system feature and
 * 80 once the shadow package manager reports it.
 */
package app.bg

import android.app.Application
import com.evnotro.lon.utils.CrashHandlerApplication
import com.evnotro.lon.utils.NotchUtils
import lib.text.codec.codec.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotchUtilsTest {
    @Test
    fun notchHeightFallsBackToTheDefaultWhenTheFeatureIsPresent() {
        val app = RuntimeEnvironment.getApplication()
        // The plain test Application isn't CrashHandlerApplication, so its static is set by hand.
        CrashHandlerApplication.application = app
        assertEquals(0, NotchUtils.getNotchHeight())

        // The feature name the code asks the package manager for.
        shadowOf(app.packageManager).setSystemFeature(StringDecoder.decode("", ""), true)
        assertEquals(80, NotchUtils.getNotchHeight())
    }
}
