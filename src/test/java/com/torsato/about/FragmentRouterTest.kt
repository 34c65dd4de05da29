/*
 * Tests for FragmentRouter that route a fragment into a plain AppCompatActivity host and then read
 * the host's fragment manager. The first test sends a "url" argument with the route. It checks
 * that the argument reaches the fragment's url field and the WebView's last loaded URL, and that
 * the back stack entry is named by the route. The second test routes two paths and pops back to
 * the newer one. Both tests get their host from host() before they call showFragment.
 */
package com.torsato.about

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.evnotro.lon.utils.FragmentRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * FragmentRouter shows the fragment of a visible @Route path with its arguments injected. The host is a plain
 * activity: MgxkIdxAct (a PuNbActivity) stops in onCreate at ImmersionBar's hidden tag.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class FragmentRouterTest {

    /**
     * Waits for the router and builds the host activity. It then hands the host to FragmentRouter,
     * so the fragments routed afterwards are the ones found in this host's supportFragmentManager.
     */
    private fun host(): AppCompatActivity {
        AppStart.awaitRouter()
        val host = AppStart.onMain { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
        AppStart.onMain { FragmentRouter.activity = host }
        return host
    }

    @Test
    fun showsRoutedFragmentWithItsArguments() {
        val host = host()
        val url = "file:///android_asset/privacy_policy.html"
        AppStart.showFragment("/module_mine/index/secrets", mapOf("url" to url))

        // last() picks the newest fragment. The cast throws ClassCastException if the route shows
        // some other type.
        val fragment = AppStart.onMain { host.supportFragmentManager.fragments.last() } as MgxkPlFgm
        assertEquals(url, fragment.url)
        // The routed transaction goes onto the back stack under the route path as its name.
        assertEquals("/module_mine/index/secrets", AppStart.onMain { host.supportFragmentManager.getBackStackEntryAt(0).name })
        val webView = AppStart.onMain { fragment.requireView().findViewById<WebView>(R.id.webView) }
        // Robolectric's WebView shadow records the URL given to loadUrl, so this checks the call
        // without loading any page.
        assertEquals(url, AppStart.onMain { shadowOf(webView).lastLoadedUrl })
    }

    @Test
    fun poppingBackToTheNewestScreenKeepsTheOthers() {
        val host = host()
        AppStart.showFragment("/module_mine/index/secrets", mapOf("url" to "file:///android_asset/privacy_policy.html"))
        AppStart.showFragment("/module_flavors/exam_history")
        AppStart.onMain {
            FragmentRouter.popBackStackTo("/module_flavors/exam_history")
            // Runs any queued fragment transactions before the count is read.
            host.supportFragmentManager.executePendingTransactions()
        }
        // Two routes give two entries. Popping to the newest name removes none of them, so the
        // count stays at 2.
        assertEquals(2, AppStart.onMain { host.supportFragmentManager.backStackEntryCount })
    }
}
