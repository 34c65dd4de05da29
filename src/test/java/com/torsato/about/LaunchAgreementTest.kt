package com.torsato.about

import android.content.res.Resources
import app.debug.ui.widget.common.ConsentRootLayout
import app.privacy.agreement.view.PrivacyAgreeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** The launch: MgxkLaunchAct stops in initView at its hidden agreement-body layout name (see LaunchApp). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class LaunchAgreementTest {

    // The manifest's launcher is MgxkLaunchAct; its initView inflates the agreement body by a hidden layout name.
    @Test
    fun launcherStopsAtItsHiddenAgreementLayout() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MgxkLaunchAct::class.java.name, launcher.component!!.className)
        AppStart.awaitRouter()
        assertThrows(Resources.NotFoundException::class.java) {
            AppStart.onMain { Robolectric.buildActivity(MgxkLaunchAct::class.java, launcher).setup() }
        }
    }

    // The prompt's view in its new style (1) puts the agree button in a rounded frame with a plain disagree below
    @Test
    fun agreementViewInTheNewStyleBuildsItsRoundedButtons() {
        AppStart.awaitRouter()
        val view = AppStart.onMain { PrivacyAgreeView(RuntimeEnvironment.getApplication(), null, 1) }
        assertTrue(view.agreeBtn is ConsentRootLayout)
        assertNotNull(view.disAgreeBtn)
    }
}
