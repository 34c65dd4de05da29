/*
 * Hosts a bridged WebView tab that shows the user's progress statistics and reloads the page when
 * those statistics change. loadData reads the stats on the IO dispatcher and turns them into a
 * JSON string. It compares that string with the one held in lastContentKey, and any difference
 * bumps dataVersion. requestReload then reloads the page only while the tab is shown and the
 * version differs from lastLoadedVersion, or when forced. Lifecycle callbacks, a Room invalidation
 * observer and the exam-subject-changed event all feed loadData, and the page can pull the same
 * JSON through a bridge handler that also refreshes the cached string.
 */
package com.torsato.mgxk.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import androidx.room.InvalidationTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.NetworkChecker
import com.torsato.mgxk.eventbus.HomeExamSubjectChangedEvent
import com.torsato.mgxk.session.UserSession
import com.evnotro.lon.utils.WebViewHelper
import com.evnotro.lon.whp.ui.WebNbProgressView
import text.codec.runtime.core.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import wendu.webviewjavascriptbridge.WVJBWebView
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Tab3 WebView 页面 Fragment
 */
@Route(path = "/module_flavors/tab3_web")
class MgxkTab3WebFragment : MgxkBaseFragment() {

    /**
     * These view references are null until findViews runs and are cleared in onDestroyView, so
     * every use goes through a null check.
     */
    private var webView: WVJBWebView? = null
    private var progressView: WebNbProgressView? = null
    private var errorView: View? = null

    /**
     * Kept so onDestroyView can remove this exact instance and bindLearningDataObserver can avoid
     * registering a second one.
     */
    private var learningDataObserver: InvalidationTracker.Observer? = null

    /** WebView 是否真正展示给用户。  */
    private var resumed = false;
    /**
     * Holds the JSON of the latest stats read; it is atomic because the loadData coroutine and the
     * bridge handler both read and write it.
     */
    private val lastContentKey = AtomicReference(StringDecoder.decode("", ""))
    /**
     * Increases on every content change or subject change and is never reset.
     */
    private val dataVersion = AtomicLong(0)
    /**
     * Starts at -1 so the first visible requestReload always differs from dataVersion, which
     * starts at 0, and reloads.
     */
    private var lastLoadedVersion = -1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.a3iletlr, container, false)
    }

    override fun onDestroyView() {
        // The observer is removed before super and before the WebView is destroyed, and
        // runCatching swallows any failure in getting the database or removing the observer.
        val observer = learningDataObserver
        if (observer != null) {
            runCatching {
                DatabaseHolder.getUserProgressDatabase()
                    .invalidationTracker.removeObserver(observer)
            }
        }
        learningDataObserver = null
        super.onDestroyView()
        webView?.destroy()
        webView = null
        progressView = null
        errorView = null
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        // Passing resumed means returning from the background reloads only if the tab was shown
        // and has not been hidden since.
        loadData(visible = resumed)
    }

    override fun onShow() {
        super.onShow()
        // Set before loadData so the resumed check in requestReload passes.
        resumed = true
        loadData(visible = true)
    }

    /**
     * 初始化视图并加载 WebView。
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        findViews()
        showLoading()
        val arguments = getArguments()
        configureWebView()
        bindLearningDataObserver()
        // Bumping the version here forces a version mismatch even if the stats JSON is unchanged,
        // so a shown tab reloads after a subject switch.
        HomeExamSubjectChangedEvent.observe(this) { _ ->
            dataVersion.incrementAndGet()
            loadData(visible = true, force = resumed)
        }
        // With visible defaulting to false this only refreshes the cache and version, and the page
        // itself is loaded further down.
        loadData()
        val webView = webView ?: return
        WebViewHelper.configureWebView(webView, object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                showError()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                if (request?.isForMainFrame == true) showError()
            }
        })
        // The handler blocks on the IO dispatcher to return fresh JSON; if anything throws, it
        // answers with the last cached string instead.
        webView.registerHandler(StringDecoder.decode("", "")) { _, responseCallback ->
            try {
                responseCallback.onResult(runBlocking(Dispatchers.IO) {
                    val stats = UserSession.loadProgressStats()
                    val json = toJsonString(stats)
                    lastContentKey.set(json)
                    json
                })
            } catch (ex: Exception) {
                responseCallback.onResult(lastContentKey.get())
            }
        }
        // This first load uses the plain URL, while later reloads go through loadUrl with a
        // cache-busting parameter.
        WebViewHelper.loadPage(webView, getPageUrl(), arguments)
        bindRetryClick()
    }

    fun getPageUrl(): String {
        return StringDecoder.decode("", "")
    }

    private fun findViews() {
        val view = view ?: return
        webView = view.findViewById(R.id.webview)
        progressView = view.findViewById(R.id.progressView)
        errorView = view.findViewById(R.id.clNetError)
    }

    private fun configureWebView() {
        if (context == null) return
        val webView = webView ?: return
        WebViewHelper.setChromeClient(this, webView, ProgressChromeClient())
        val webSettings = webView.settings
        webSettings.allowFileAccess = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    private fun bindLearningDataObserver() {
        // Guards against a second registration, which would double every reload trigger.
        if (learningDataObserver != null) return
        val observer = object : InvalidationTracker.Observer(
            StringDecoder.decode("", ""),
        ) {
            override fun onInvalidated(tables: Set<String>) {
                // Skips callbacks that arrive after the fragment is detached.
                if (!isAdded) return
                loadData(visible = resumed)
            }
        }
        learningDataObserver = observer
        DatabaseHolder.getUserProgressDatabase()
            .invalidationTracker.addObserver(observer)
    }

    private fun appendCacheBuster(url: String): String {
        // For a URL "…/p" the suffix starts with '?', for "…/p?a=1" it starts with '&', and the
        // current millisecond time is appended, so each reload URL differs.
        val separator = if (url.contains('?')) '&' else '?'
        return "$url$separator${StringDecoder.decode("", "")}${System.currentTimeMillis()}"
    }

    /**
     * 统一入口：异步拉取最新统计 → 与内存版本比较 → 按 [visible]/[resumed]/[force] 决定是否推送 WebView。
     */
    private fun loadData(visible: Boolean = false, force: Boolean = false) {
        // Runs in the view lifecycle scope, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val stats = withContext(Dispatchers.IO) { UserSession.loadProgressStats() }
            val json = toJsonString(stats)
            // getAndSet stores the new JSON and returns the old one, so the version rises only
            // when the text differs, for example when answeredCount goes from 10 to 11.
            if (lastContentKey.getAndSet(json) != json) {
                dataVersion.incrementAndGet()
            }
            requestReload(visible,force)
        }
    }

    /**
     * 仅当可见且版本号变化或 [force] 时重载 URL。
     */
    private fun requestReload(visible: Boolean,force: Boolean) {
        // Both the caller's visible flag and resumed must be true.
        if (!visible || !resumed) return
        val version = dataVersion.get()
        // With version 3 and lastLoadedVersion 3, the call returns unless force is set, in which
        // case it reloads with the same version.
        if (!force&&version == lastLoadedVersion) return
        lastLoadedVersion = version
        loadUrl()
    }

    private fun toJsonString(stats: UserSession.ProgressStats): String {
        return JSONObject().apply {
            put(StringDecoder.decode("", ""), stats.answeredCount)
            // The correct ratio is stored as a string, while the other fields keep their raw
            // values.
            put(StringDecoder.decode("", ""), "${stats.correctRatioPercent}")
            put(StringDecoder.decode("", ""), stats.wrongCount)
            put(StringDecoder.decode("", ""), stats.totalQuestions)
        }.toString()
    }

    /**
     * 重新加载 WebView 页面。
     */
    private fun loadUrl() {
        // The loading state is shown even when webView is null, and runCatching swallows any
        // exception from the page load.
        showLoading()
        val webView = webView ?: return
        runCatching {
            WebViewHelper.loadPage(webView, appendCacheBuster(getPageUrl()), arguments)
        }
    }

    private fun bindRetryClick() {
        errorView?.setOnClickListener {
            // Reloads only with a network available, otherwise it just shows a toast.
            if (NetworkChecker.isNetworkAvailable()) {
                loadUrl()
            } else {
                showToastById(R.string.net_error_tryagain)
            }
        }
    }

    private fun showLoading() {
        errorView?.visibility = View.GONE
        progressView?.visibility = View.VISIBLE
    }

    private fun showError() {
        // The WebView is hidden here and shown again by ProgressChromeClient only after
        // showLoading clears the error view and progress reaches 100.
        errorView?.visibility = View.VISIBLE
        webView?.visibility = View.GONE
    }

    override fun isSwipeEnabled(): Boolean {
        val webView = webView ?: return false
        val url = webView.url
        // On a matching URL the swipe is claimed and the page is asked through the bridge; only a
        // matching reply triggers presenter.goBack. Any other URL returns false.
        if (url != null && url.startsWith(StringDecoder.decode("", ""))) {
            webView.callHandler(
                StringDecoder.decode("", ""),
                null
            ) { response ->
                if (response == StringDecoder.decode("", "")) {
                    presenter.goBack()
                }
            }
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WebViewHelper.handleActivityResult(requestCode, resultCode, data)
    }

    private inner class ProgressChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                progressView?.visibility = View.GONE
            } else {
                progressView?.setProgress(newProgress)
            }
            // This restores a WebView hidden by showError once a later load finishes with the
            // error view gone.
            if (webView?.visibility == View.GONE
                && errorView?.visibility == View.GONE
                && newProgress == 100
            ) {
                webView?.visibility = View.VISIBLE
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onInvisible() {
        // Cleared so later resumes and database invalidations do not reload a hidden tab.
        resumed = false;
        super.onInvisible()
    }
}
