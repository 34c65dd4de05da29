/*
 * UI tests of the app's web screens, run against the real Application in INSTRUMENTATION_TEST
 * looper mode, so every touch of a view or fragment goes through AppStart.onMain. Each test builds
 * a plain host activity and makes it FragmentRouter's activity. It then opens a screen by ARouter
 * or FragmentRouter route and checks what the shadow WebView recorded: the loaded URL, the
 * JavaScript evaluated for the bridge, the error overlay's visibility, or the title and version
 * texts. Nothing is fetched.
 */
package com.android.ui.common

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.evnotro.lon.utils.FragmentRouter
import com.torsato.about.AppStart
import com.torsato.about.MgxkPlAct
import com.torsato.about.R
import com.torsato.mgxk.fragment.MgxkExamCalendarFragment
import com.torsato.mgxk.fragment.MgxkTab2WebFragment
import com.torsato.mgxk.fragment.MgxkTab3WebFragment
import com.torsato.mgxk.fragment.MgxkWebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import wendu.webviewjavascriptbridge.WVJBWebView

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class WebScreensTest {

    /**
     * A reserved example domain; the shadow WebView records it without loading anything.
     */
    private val page = "https://example.test/page.html"

    /**
     * awaitRouter comes first, so the Application's init has finished before any onMain;
     * FragmentRouter then uses this activity as its host.
     */
    private fun host(): AppCompatActivity {
        AppStart.awaitRouter()
        val host = AppStart.onMain { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
        AppStart.onMain { FragmentRouter.activity = host }
        return host
    }

    /**
     * The last fragment of the type is the one most recently added.
     */
    private fun <T : Fragment> top(host: AppCompatActivity, type: Class<T>): T =
        AppStart.onMain { host.supportFragmentManager.fragments.filterIsInstance(type).last() }

    private fun <T : Fragment> add(host: AppCompatActivity, fragment: T): T {
        // commitNow attaches the fragment at once; idle then drains what its views posted.
        AppStart.onMain { host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }
        AppStart.idle()
        return fragment
    }

    /**
     * The script most recently passed to evaluateJavascript, read on the main thread.
     */
    private fun evaluated(web: WebView): String? = AppStart.onMain { shadowOf(web).lastEvaluatedJavascript }

    @Test
    fun agreementActivityLoadsTheUrlItIsGiven() {
        val host = host()
        // The route with a url extra must start MgxkPlAct; Robolectric only records the intent, so
        // the activity is then built from it by hand.
        AppStart.onMain { ARouter.getInstance().build("/module_mine/index/secrets_hw").withString("url", page).navigation(host) }
        val intent: Intent = AppStart.onMain { shadowOf(host).nextStartedActivity }
        assertEquals(MgxkPlAct::class.java.name, intent.component?.className)
        val act = AppStart.onMain { Robolectric.buildActivity(MgxkPlAct::class.java, intent).setup().get() }
        val web = AppStart.onMain { act.findViewById<WebView>(R.id.webView) }
        // MgxkPlAct hands the url extra to its WebView.
        assertEquals(page, AppStart.onMain { shadowOf(web).lastLoadedUrl })

        // Only back leaves the page; other keys stay with it
        AppStart.onMain { act.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)) }
        // Volume up is left alone and the activity stays; back finishes it.
        assertFalse(act.isFinishing)
        AppStart.onMain { act.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        assertTrue(act.isFinishing)
    }

    // The page's script posts {handlerName, data, callbackId}; the handler Kotlin registered answers it,
    // and a back press asks the page through callHandler.
    @Test
    fun bridgeAnswersThePageAndCallsIt() {
        val host = host()
        // url is set before the fragment is added, so it is in place when the view loads the page.
        val fragment = add(host, Web1NbFragment().apply { url = page })
        val web = AppStart.onMain { fragment.requireView().findViewById<WVJBWebView>(R.id.webView) }
        assertEquals(page, AppStart.onMain { shadowOf(web).lastLoadedUrl })
        // The shadow never loads pages, so page-finished is called by hand.
        AppStart.onMain { shadowOf(web).webViewClient.onPageFinished(web, page) }

        // The bridge object the page script would call, found under its interface name.
        val bridge = AppStart.onMain { shadowOf(web).getJavascriptInterface(WVJBWebView.INTERFACE_NAME) } as WVJBWebView.BridgeInterface
        // notice takes the page's message as JSON; callbackId js_cb_1 is what the answer must
        // quote.
        bridge.notice("""{"handlerName":"","data":"{}","callbackId":"js_cb_1"}""")
        AppStart.idle()
        // The handler reloaded the page once.
        assertEquals(1, AppStart.onMain { shadowOf(web).reloadInvocations })
        // The answer goes back through _handleMessageFromJava with responseId js_cb_1.
        assertTrue(evaluated(web)!!.startsWith("WebViewJavascriptBridge._handleMessageFromJava({\"responseId\":\"js_cb_1\""))

        // isSwipeEnabled returns true, and the script evaluated after it is a call to the page
        // whose callbackId is java_cb_1, the first one from the Kotlin side.
        assertTrue(AppStart.onMain { fragment.isSwipeEnabled() })
        assertTrue(evaluated(web)!!.contains("\"callbackId\":\"java_cb_1\""))
    }

    @Test
    fun web2LoadsThePageItIsGiven() {
        val host = host()
        // Web2 takes its address from pageUrl and loads it.
        val fragment = add(host, Web2NbFragment().apply { pageUrl = page })
        val web = AppStart.onMain { fragment.requireView().findViewById<WVJBWebView>(R.id.webView) }
        assertEquals(page, AppStart.onMain { shadowOf(web).lastLoadedUrl })
    }

    // The user centre's header and the tab host's tabs read resources by hidden names (id 0): showing either
    // stops there with Resources.NotFoundException, so this checks only that their routes resolve.
    @Test
    fun userCentreAndTabHostAreRegisteredUnderTheirRoutes() {
        host()
        // createFragment only resolves each route to a fragment instance; nothing is shown.
        assertTrue(AppStart.onMain { FragmentRouter.createFragment("/module_king/mine") } is UserCenterNbFragment)
        assertTrue(AppStart.onMain { FragmentRouter.createFragment("/module_king/index") } is ZyMainNbFragment)
    }

    @Test
    fun meWebPageLoadsTheUrlItIsGivenUnderItsTitle() {
        val host = host()
        // The url and type params reach the fragment; with type 1 the title is the privacy-policy
        // string.
        AppStart.showFragment("/module_flavors/web", mapOf("url" to page, "type" to 1))
        val fragment = top(host, MgxkWebFragment::class.java)
        val web = AppStart.onMain { fragment.requireView().findViewById<WVJBWebView>(R.id.webview) }
        assertEquals(page, AppStart.onMain { shadowOf(web).lastLoadedUrl })
        assertEquals(host.getString(R.string.web_privacy_policy),
            AppStart.onMain { fragment.requireView().findViewById<TextView>(R.id.tv_title).text.toString() })
    }

    // Only a failing page hides the web view behind the network error; a failing image or script leaves it shown.
    @Test
    fun meWebPageShowsTheNetworkErrorOnlyWhenThePageItselfFails() {
        val host = host()
        AppStart.showFragment("/module_flavors/web", mapOf("url" to page, "type" to 1))
        val root = AppStart.onMain { top(host, MgxkWebFragment::class.java).requireView() }
        val web = AppStart.onMain { root.findViewById<WVJBWebView>(R.id.webview) }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        fun fail(mainFrame: Boolean) = AppStart.onMain {
            // onReceivedError is called by hand with a request for either the page or an image.
            shadowOf(web).webViewClient.onReceivedError(web, request(mainFrame), error)
            root.findViewById<View>(R.id.clNetError).visibility
        }
        // A subresource error comes first: the overlay stays gone and the web view stays visible.
        // A main-frame error then shows the overlay and hides the web view.
        assertEquals(View.GONE, fail(mainFrame = false))
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.VISIBLE, fail(mainFrame = true))
        assertEquals(View.GONE, web.visibility)
    }

    /**
     * isForMainFrame tells the two requests apart; the URL points at either the page or an image
     * on the same host.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(if (mainFrame) page else "https://example.test/logo.png")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    // Their page addresses are hidden, so they show their layout and load nothing; the stats page's table
    // observer is hidden too (Room refuses an empty table name when it is shown), so only its route is checked.
    @Test
    fun flavourWebPagesOpenByTheirRoutes() {
        val host = host()
        // exam_calendar shows its title, tab2_web inflates a web view, and tab3_web is only
        // resolved.
        AppStart.showFragment("/module_flavors/exam_calendar")
        val calendar = top(host, MgxkExamCalendarFragment::class.java)
        assertEquals(host.getString(R.string.mgxk_exam_calendar_title),
            AppStart.onMain { calendar.requireView().findViewById<TextView>(R.id.tv_title).text.toString() })
        AppStart.showFragment("/module_flavors/tab2_web")
        val tab2 = top(host, MgxkTab2WebFragment::class.java)
        assertNotNull(AppStart.onMain { tab2.requireView().findViewById<WVJBWebView>(R.id.webview) })
        assertTrue(AppStart.onMain { FragmentRouter.createFragment("/module_flavors/tab3_web") } is MgxkTab3WebFragment)
    }

    @Test
    fun aboutPageShowsTheVersion() {
        val host = host()
        AppStart.showFragment("/module_mine/index/about")
        val fragment = top(host, com.torsato.about.AboutFragment::class.java)
        // The version text view must show the fragment's versionName.
        assertEquals(fragment.versionName,
            AppStart.onMain { fragment.requireView().findViewById<TextView>(R.id.yq0e9sk3wk).text.toString() })
    }
}
