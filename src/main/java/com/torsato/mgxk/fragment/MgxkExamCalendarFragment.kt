/*
 * Shows a remote page in a bridge-capable WebView, with a progress bar and a network-error panel.
 * Views are looked up only in onFirstLoad, which then sets up the title bar, WebView clients and
 * settings, loads the page and wires the retry tap. A main-frame load error swaps the WebView for
 * the error panel. Tapping the panel reloads if the network checker reports a connection,
 * otherwise it shows a toast. Pause, resume and destroy are passed on to the WebView.
 */
package com.torsato.mgxk.fragment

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

import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.app.utils.NetworkChecker
import com.evnotro.lon.utils.WebViewHelper
import com.evnotro.lon.whp.ui.WebNbProgressView

import textguard.runtime.decode.core.StringDecoder

import wendu.webviewjavascriptbridge.WVJBWebView

@Route(path = "/module_flavors/exam_calendar")
class MgxkExamCalendarFragment : MgxkBaseFragment() {

    /**
     * Set by bindViews and cleared in onDestroyView; every use is a safe call, so calls before the
     * first load or after destruction do nothing.
     */
    private var webView: WVJBWebView? = null
    private var progressView: WebNbProgressView? = null
    private var netErrorView: View? = null
    /**
     * The first load and each retry use this same address, together with the fragment arguments.
     */
    private val url: String = StringDecoder.decode("", "")

    companion object {
        // Shows the progress bar again because the chrome client hides it at 100, and makes the
        // WebView visible because showNetError hid it.
        private fun onRetryClick(fragment: MgxkExamCalendarFragment, view: View) {
            if (NetworkChecker.isNetworkAvailable()) {
                fragment.progressView?.visibility = View.VISIBLE
                fragment.netErrorView?.visibility = View.GONE
                fragment.webView?.visibility = View.VISIBLE
                fragment.webView?.let { wv ->
                    WebViewHelper.loadPage(wv, fragment.url, fragment.arguments)
                }
            } else {
                fragment.showToastById(R.string.net_error_tryagain)
            }
        }

        private fun onBackClick(fragment: MgxkExamCalendarFragment, view: View) {
            fragment.presenter.goBack()
        }

        fun getProgressView(fragment: MgxkExamCalendarFragment): WebNbProgressView? = fragment.progressView

        // Reached from the WebViewClient only for main-frame errors, so failed subresources leave
        // the page shown.
        fun onWebPageError(fragment: MgxkExamCalendarFragment) {
            fragment.showNetError()
        }
    }

    private fun showNetError() {
        netErrorView?.visibility = View.VISIBLE
        webView?.visibility = View.GONE
    }

    // Steps back through the web history when possible; returns whether it did
    override fun isSwipeEnabled(): Boolean {
        // Returns false while the WebView is null, before bindViews or after onDestroyView.
        return webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                true
            } else {
                false
            }
        } ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.d22wcrw, container, false)
    }

    override fun onDestroyView() {
        // The WebView is destroyed before its field is nulled, so later callbacks and companion
        // helpers see null rather than a detached view.
        webView?.destroy()
        webView = null
        progressView = null
        netErrorView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    private fun bindViews() {
        // Binds nothing if the inflated root is absent.
        val root = view ?: return
        webView = root.findViewById<WVJBWebView>(R.id.webview)
        progressView = root.findViewById<WebNbProgressView>(R.id.progressView)
        netErrorView = root.findViewById<View>(R.id.clNetError)
    }

    private fun initTitleBar() {
        view?.findViewById<TextView>(R.id.tv_title)?.text =
            getString(R.string.mgxk_exam_calendar_title)

        view?.findViewById<AppCompatImageView>(R.id.iv_back)?.setOnClickListener { v ->
            onBackClick(this, v)
        }

        view?.findViewById<FrameLayout>(R.id.fl_right)?.visibility = View.GONE
    }

    private fun bindRetryClick() {
        netErrorView?.setOnClickListener { v ->
            onRetryClick(this, v)
        }
    }

    private fun initWebView() {
        context ?: return
        val wv = webView ?: return
        
        WebViewHelper.setChromeClient(this, wv, ProgressChromeClient())
        WebViewHelper.configureWebView(wv, object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                if (request?.isForMainFrame == true) onWebPageError(this@MgxkExamCalendarFragment)
            }
        })

        val ws = wv.settings
        ws.allowFileAccess = true
        ws.cacheMode = WebSettings.LOAD_DEFAULT
    }

    /**
     * Views must be bound before the title bar, clients and retry listener use them, and the
     * clients are set before loadPage so the first progress and error callbacks are caught.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        bindViews()
        initTitleBar()
        initWebView()
        webView?.let { wv ->
            WebViewHelper.loadPage(wv, url, arguments)
        }
        bindRetryClick()
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // At 100 the bar is hidden rather than filled: progress 40 sets it to 40, then 100
            // hides it until a retry shows it again.
            if (newProgress == 100) {
                getProgressView(this@MgxkExamCalendarFragment)?.visibility = View.GONE
            } else {
                getProgressView(this@MgxkExamCalendarFragment)?.setProgress(newProgress)
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
