/*
 * Shows a web page in a WVJBWebView inside a fragment, with a title bar, a progress indicator and
 * a network-error panel. Views are looked up in onFirstLoad, after which the web view is
 * configured and the page at url is loaded through WebViewHelper. A main-frame load error swaps
 * the web view for the error panel, and tapping the panel reloads only when the network is
 * available. The three view fields are shared by the progress client, the error callback and the
 * retry handler, and onDestroyView destroys the web view and clears them.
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
import android.widget.FrameLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.app.utils.NetworkChecker
import com.evnotro.lon.utils.WebViewHelper
import com.evnotro.lon.whp.ui.WebNbProgressView

import wendu.webviewjavascriptbridge.WVJBWebView

/**
 * Web page opened from the "me" page: [url] to show, [type] 0 for the user agreement, 1 for the privacy policy.
 */
@Route(path = "/module_flavors/web")
class MgxkWebFragment : MgxkBaseFragment() {

    /**
     * Filled by ARouter's Autowired injection. JvmField exposes it as a plain field, so that
     * injection can write it directly.
     */
    @Autowired
    @JvmField
    var url: String = ""

    /**
     * Only 1 selects the privacy policy title. Any other value, including the default 0, shows the
     * user agreement title.
     */
    @Autowired
    @JvmField
    var type: Int = 0

    private var webView: WVJBWebView? = null
    private var progressView: WebNbProgressView? = null
    private var netErrorView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.d22wcrw, container, false)
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // Must run first, because initTitleBar, initWebView and the load below all read the fields
        // it sets. The page loads only after the web view is configured.
        bindViews()
        initTitleBar()
        initWebView()
        webView?.let { wv ->
            WebViewHelper.loadPage(wv, url, arguments)
        }
        netErrorView?.setOnClickListener { onRetryClick() }
    }

    private fun bindViews() {
        val root = view ?: return
        webView = root.findViewById(R.id.webview)
        progressView = root.findViewById(R.id.progressView)
        netErrorView = root.findViewById(R.id.clNetError)
    }

    private fun initTitleBar() {
        view?.findViewById<TextView>(R.id.tv_title)?.text =
            getString(if (type == 1) R.string.web_privacy_policy else R.string.web_user_agreement)
        view?.findViewById<View>(R.id.iv_back)?.setOnClickListener { presenter.goBack() }
        view?.findViewById<FrameLayout>(R.id.fl_right)?.visibility = View.GONE
    }

    private fun initWebView() {
        // Skips setup when the fragment has no context. The page load that follows still runs if
        // webView was found.
        context ?: return
        val wv = webView ?: return
        WebViewHelper.setChromeClient(this, wv, ProgressChromeClient())
        WebViewHelper.configureWebView(wv, object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only main-frame failures switch to the error panel; failed subresources such as
                // images leave the page visible.
                if (request?.isForMainFrame == true) showNetError()
            }
        })
        wv.settings.allowFileAccess = true
        wv.settings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    private fun onRetryClick() {
        // Without a network, the views stay as they are and a toast asks the user to try again.
        if (NetworkChecker.isNetworkAvailable()) {
            // Progress is shown again because the chrome client hid it when the previous load
            // reached 100.
            progressView?.visibility = View.VISIBLE
            netErrorView?.visibility = View.GONE
            webView?.visibility = View.VISIBLE
            webView?.let { WebViewHelper.loadPage(it, url, arguments) }
        } else {
            showToastById(R.string.net_error_tryagain)
        }
    }

    private fun showNetError() {
        netErrorView?.visibility = View.VISIBLE
        webView?.visibility = View.GONE
    }

    // Steps back through the web history when possible; returns whether it did
    override fun isSwipeEnabled(): Boolean {
        val wv = webView ?: return false
        if (!wv.canGoBack()) return false
        wv.goBack()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WebViewHelper.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onDestroyView() {
        // The web view is destroyed and all view fields are cleared before the base teardown.
        // Later progress, error or retry calls go through null-safe access on these fields and
        // then do nothing.
        webView?.destroy()
        webView = null
        progressView = null
        netErrorView = null
        super.onDestroyView()
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // At 100 the indicator is hidden rather than updated. For example, 40 sets the
            // indicator to 40 and 100 hides it until a retry shows it again.
            if (newProgress == 100) {
                progressView?.visibility = View.GONE
            } else {
                progressView?.setProgress(newProgress)
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
