package com.torsato.about

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.privacy.agreement.view.PrivacyAgreeView
import app.ui.common.DebugLog
import app.ui.common.SdkHelper
import com.yix.sjia.peia.bs.KmyWeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The launch rule of KmyWeActivity: agreeing shows the splash for its time, then the next page; refusing leaves.
 * MgxkLaunchAct itself stops in initView at its hidden agreement-body layout name (see LaunchApp), so the launch
 * host here does what its initView does with a plain body: MgxkLaunchAct's own listener, splash and next page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class LaunchAgreementTest {

    class LaunchHost : KmyWeActivity() {
        override fun initView(savedInstanceState: Bundle?) {
            setContentView(R.layout.activity_launch)
            SdkHelper.showPrompt(MgxkLaunchAct.AgreementLinkSpan())
            SdkHelper.resetView(TextView(this).apply { setText(R.string.user_private_content) })
            DebugLog.setLogLevel(3000)
            DebugLog.logLayout(DebugLog.Layout().apply { height = R.drawable.splash_image })
        }

        override fun startNextPage() {
            startActivity(Intent(this, MgxkIdxAct::class.java))
            finish()
        }
    }

    private fun launch(): LaunchHost = AppStart.launch(LaunchHost::class.java)

    private fun prompt(host: LaunchHost): PrivacyAgreeView {
        var views = listOf(host.agreementDialog!!.window!!.decorView)
        while (views.none { it is PrivacyAgreeView }) views = views.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }
        return views.filterIsInstance<PrivacyAgreeView>().single()
    }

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

    @Test
    fun agreeingShowsTheSplashThenMgxkIdxAct() {
        val host = launch()
        AppStart.onMain { prompt(host).agreeBtn.performClick() }
        AppStart.onMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900)) }
        assertNull(AppStart.onMain { shadowOf(host).nextStartedActivity })
        AppStart.onMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        val next = AppStart.onMain { shadowOf(host).nextStartedActivity }
        assertEquals(MgxkIdxAct::class.java.name, next.component!!.className)
        assertTrue(SdkHelper.isAgreed(host))
    }

    @Test
    fun refusingLeavesWithoutEnteringTheApp() {
        val host = launch()
        AppStart.onMain { prompt(host).disAgreeBtn.performClick() }
        AppStart.onMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000)) }
        assertTrue(host.isFinishing)
        assertNull(AppStart.onMain { shadowOf(host).nextStartedActivity })
    }
}
