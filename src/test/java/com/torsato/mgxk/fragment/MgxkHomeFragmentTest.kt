package com.torsato.mgxk.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evnotro.lon.utils.FragmentRouter
import com.torsato.about.AppStart
import com.torsato.about.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application: the app's crash SDK would end the test process on what the hidden table names throw.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MgxkHomeFragmentTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    // The route tables as the start-up hook registers them (ApplicationInitializer), without the SDKs it starts.
    @Before
    fun setUp() {
        AppStart.registerRoutes(app)
    }

    // MgxkIdxAct cannot be created while ImmersionBar's tag stays hidden: a plain activity hosts the route (NOTES).
    // The first load sets up the entry cards, then registers the progress observer on tables whose names are hidden:
    // Room refuses it, so the subject, the week statistics and the install check that follow it never load.
    @Test
    fun homeOpensByRouteAndStopsAtTheProgressObserversHiddenTableNames() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        FragmentRouter.activity = host
        FragmentRouter.lastNavigationTime = 0

        val stop = assertThrows(IllegalArgumentException::class.java) {
            FragmentRouter.showFragment("/module_flavors/home")
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(stop.message, stop.message!!.startsWith("There is no table with name"))
        val home = host.supportFragmentManager.fragments.filterIsInstance<MgxkHomeFragment>().single()
        val cards = listOf(R.id.card_home_first, R.id.card_home_second, R.id.card_home_third).map {
            home.requireView().findViewById<View>(it).findViewById<TextView>(R.id.tv_home_card_title).text.toString()
        }
        assertEquals(listOf(R.string.home_card_first, R.string.home_card_second, R.string.home_card_third).map(app::getString), cards)
    }
}
