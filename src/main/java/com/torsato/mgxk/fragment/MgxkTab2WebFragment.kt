/*
 * Hosts a web page in a tab, showing a progress bar while it loads and an error view when loading
 * fails. On first load it binds the three views, sets up the clients and cache, then loads the
 * start address with the fragment arguments. Progress callbacks hide the bar at 100 and bring back
 * the web view only when the error view is hidden. Errors hide the web view and show the error
 * view, whose click reloads the page if the network is available. When the current address matches
 * a prefix, swipes go to page script, and a matching reply calls presenter.goBack().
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

import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.app.utils.NetworkChecker
import com.evnotro.lon.whp.ui.WebNbProgressView
import com.evnotro.lon.utils.WebViewHelper

import protect.strings.codec.codec.StringDecoder

import wendu.webviewjavascriptbridge.WVJBWebView

/**
 * WebView Tab 页
 */
@Route(path = "/module_flavors/tab2_web")
class MgxkTab2WebFragment : MgxkBaseFragment() {

    /**
     * Views keyed by id, filled by findViewById2 and emptied by clearViewCache.
     */
    @JvmField
    var viewCache22: MutableMap<Int, View> = mutableMapOf()

    private var webView: WVJBWebView? = null
    private var progressView: WebNbProgressView? = null
    private var netErrorView: View? = null

    /** 进度条 ChromeClient */
    private inner class ProgressChromeClient : WebChromeClient() {
        /**
         * At 100 the bar is hidden; any other value, say 40, only updates the bar.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                progressView?.let { it.visibility = View.GONE }
            } else {
                progressView?.let { it.setProgress(newProgress) }
            }
            // Both the web view and the error view are GONE only after showNetError and a retry's
            // showLoading, so a retried load that reaches 100 shows the page again.
            if (webView?.visibility == View.GONE && netErrorView?.visibility == View.GONE && newProgress == 100) {
                webView?.visibility = View.VISIBLE
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    /** 初始化 WebView 并配置 ChromeClient 与缓存 */
    private fun initWebView() {
        // Returns early when detached or when bindViews found no web view.
        if (context == null)
            return

        val wv = webView
                 ?: return
        WebViewHelper.setChromeClient(this, wv, ProgressChromeClient())
        val webSettings: WebSettings = wv.settings
        webSettings.allowFileAccess = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    override fun clearViewCache() {
        viewCache22.clear()
    }

    /** 绑定视图控件 */
    private fun bindViews() {
        val root = view
        if (root != null) {
            webView = root.findViewById(R.id.webview)
            progressView = root.findViewById(R.id.progressView)
            netErrorView = root.findViewById(R.id.clNetError)
        }
    }

    /** 起始页面地址 */
    fun getStartUrl(): String {
        return StringDecoder.decode("", "")
    }

    /** 当前页面匹配时交给 JS 处理并返回 true */
    override fun isSwipeEnabled(): Boolean {
        // Returning true means the page script takes the gesture; its reply arrives later through
        // onBridgeCallback, not before this returns.
        val wv = webView ?: return false
        val currentUrl = wv.url

        if (currentUrl != null && (currentUrl.startsWith(StringDecoder.decode("", "")))) {
            wv.callHandler(StringDecoder.decode("", ""), null) { data: Any? ->
                onBridgeCallback(data)
            }
            return true
        }

        return false
    }

    /**
     * html 回调刷新
     */
    private fun onBridgeCallback(data: Any?) {
        // Only a reply equal to the decoded value goes back; any other reply, including null, is
        // ignored.
        if (data == StringDecoder.decode("", "")) {
            presenter.goBack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WebViewHelper.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.a3iletlr, container, false)
    }

    /** 加载页面 */
    override fun onFirstLoad() {
        super.onFirstLoad()

        // bindViews must come first, since showLoading, initWebView and setRetryListener all read
        // the fields it sets; with no root view they stay null and those steps do nothing.
        bindViews()
        showLoading()

        val args = arguments

        initWebView()
        val wv = webView ?: return
        WebViewHelper.configureWebView(wv, object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?, errorCode: Int,
                description: String?, failingUrl: String?
            ) {
                showNetError()
            }

            // The older form shows the error view for every error it reports; this form does so
            // only for main-frame requests, so a failed image or script leaves the page visible.
            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                if (request?.isForMainFrame == true) showNetError()
            }
        })
        WebViewHelper.loadPage(wv, getStartUrl(), args)

        // 设置重试按钮监听
        setRetryListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the fields after destroy makes later progress, error or retry callbacks skip
        // their work.
        webView?.destroy()
        webView = null
        progressView = null
        netErrorView = null
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun findViewById2(viewId: Int): View? {
        val cache = viewCache22
        // A miss searches the root view and caches only a found view, so an id not yet present is
        // searched again on the next call.
        var found = cache[viewId]
        if (found == null) {
            found = view?.findViewById(viewId)
            if (found != null) {
                cache[viewId] = found
            }
        }
        return found
    }

    /** 显示加载中 */
    private fun showLoading() {
        netErrorView?.visibility = View.GONE
        progressView?.visibility = View.VISIBLE
    }

    /** 显示错误视图 */
    private fun showNetError() {
        netErrorView?.visibility = View.VISIBLE
        webView?.visibility = View.GONE
    }

    /** 设置重试按钮监听 */
    private fun setRetryListener() {
        netErrorView?.setOnClickListener {
            // Without a network the page is not reloaded and the error view stays visible.
            if (NetworkChecker.isNetworkAvailable()) {
                showLoading()
                webView?.let {
                    val args = arguments
                    WebViewHelper.loadPage(it, getStartUrl(), args)
                }
            } else {
                showToastById(R.string.net_error_tryagain)
            }
        }
    }
}
