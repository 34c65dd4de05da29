/*
 * Hosts a bridge-enabled web view in a fragment. On first load it installs a progress chrome
 * client, routes load errors to an error layout and loads pageUrl with the fragment arguments
 * through WebViewHelper. The chrome client hides the progress bar at 100 percent and shows the web
 * view again if the error layout is hidden. Tapping the error layout retries only when a network
 * is available. Every view lookup goes through requireView, so these methods need the fragment
 * view to exist.
 */
package com.android.ui.common

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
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

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.evnotro.lon.whp.ui.WebNbProgressView
import com.evnotro.lon.utils.CrashHandlerApplication
import com.evnotro.lon.utils.LogUtils
import com.evnotro.lon.utils.PuNbFragment
import com.evnotro.lon.utils.WebViewHelper

import app.trial.VariantStrings
import app.core.resources.main.R
import app.core.text.text.StringDecoder

import wendu.webviewjavascriptbridge.WVJBWebView

@Route(path = "")
class Web2NbFragment : PuNbFragment() {

    /**
     * Read only in onFirstLoad, so a different URL must be assigned before that runs.
     */
    var pageUrl: String = VariantStrings.baseLabel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.web2nb_fragment, container, false)
    }

    /**
     * 视图销毁时，同时销毁 WebView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<WVJBWebView>(R.id.webView).destroy()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()

        val args = arguments

        // Runs before configureWebView and loadPage, so the chrome client and settings are in
        // place before the page starts loading.
        setupWebView()
        val webView = requireView().findViewById<WVJBWebView>(R.id.webView)

        // 接入辅助类，统一管理通用的 WebViewClient
        WebViewHelper.configureWebView(
            webView = webView,
            client = object : WebViewClient() {
                // Older overload with no frame information: every reported error switches to the
                // error view.
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    showErrorView()
                }

                // Newer overload: only main-frame failures show the error view, so a failed image
                // or script leaves the page visible.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    if (request?.isForMainFrame == true) showErrorView()
                }
            }
        )

        LogUtils.logInfo(StringDecoder.decode("", "") + pageUrl)

        // 调用辅助类统一加载
        WebViewHelper.loadPage(requireView().findViewById<WVJBWebView>(R.id.webView), pageUrl, args)

        // 如果参数要求隐藏顶部栏
        args?.let { bundle ->
            if (bundle.getBoolean(StringDecoder.decode("", ""), false)) {
                // Hidden only when the arguments hold true for the decoded key; missing arguments
                // or false keep the bar shown.
                requireView().findViewById<AppBarLayout>(R.id.appBar).visibility = View.GONE
            }
        }

        bindRetryClick()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WVJBWebView>(R.id.webView).onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<WVJBWebView>(R.id.webView).onPause()
    }

    /**
     * The web view stays hidden until ProgressChromeClient sees progress 100 while the error
     * layout is gone.
     */
    private fun showErrorView() {
        requireView().findViewById<ConstraintLayout>(R.id.errorLayout).visibility = View.VISIBLE
        requireView().findViewById<WVJBWebView>(R.id.webView).visibility = View.GONE
    }

    fun showLoading() {
        // The error layout is hidden first, so the progress check at 100 can pass and show the web
        // view again.
        requireView().findViewById<ConstraintLayout>(R.id.errorLayout).visibility = View.GONE
        requireView().findViewById<WebNbProgressView>(R.id.progressView)?.visibility = View.VISIBLE
        WebViewHelper.clearHistoryAndReload(requireView().findViewById<WVJBWebView>(R.id.webView))
    }

    private fun setupWebView() {
        // With no context the method returns early, leaving the default chrome client and
        // settings.
        if (context == null) return

        val helper = requireView().findViewById<WVJBWebView>(R.id.webView)
        // 使用辅助类注入我们自己的 ProgressChromeClient
        WebViewHelper.setChromeClient(this, helper, ProgressChromeClient())

        helper.settings.apply {
            allowFileAccess = true
            // LOAD_DEFAULT uses cached responses when HTTP caching rules allow and the network
            // otherwise.
            cacheMode = WebSettings.LOAD_DEFAULT
        }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = CrashHandlerApplication.application
            .getSystemService(StringDecoder.decode("", "")) as ConnectivityManager

        // Null when there is no active network, and the result is then false.
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        return networkInfo?.isAvailable ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the helper after the base class has handled it.
        WebViewHelper.handleActivityResult(requestCode, resultCode, data)
    }

    private fun bindRetryClick() {
        requireView().findViewById<ConstraintLayout>(R.id.errorLayout).setOnClickListener {
            if (isNetworkAvailable()) {
                showLoading()
            } else {
                showToast(StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Returns true as soon as the current URL starts with the decoded prefix. The bridge handler's
     * reply arrives later and calls presenter.goBack only if it equals the decoded value. A null
     * URL or another prefix returns false with no bridge call.
     */
    override fun isSwipeEnabled(): Boolean {
        val webView = requireView().findViewById<WVJBWebView>(R.id.webView)
        val currentUrl = webView.url

        val homeUrl = StringDecoder.decode("", "")
        if (currentUrl != null && currentUrl.startsWith(homeUrl)) {
            webView.callHandler(StringDecoder.decode("", ""), null) { result: Any? ->
                if (result == StringDecoder.decode("", "")) {
                    presenter.goBack()
                }
            }
            return true
        }
        return false
    }

    /**
     * 显示加载进度的 WebChromeClient
     */
    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            val progressView = this@Web2NbFragment.view?.findViewById<WebNbProgressView>(R.id.progressView)
            // Example: 40 only updates the bar, and 100 hides it without passing the value on.
            if (newProgress == 100) {
                progressView?.visibility = View.GONE
            } else {
                progressView?.setProgress(newProgress)
            }

            // 渲染完成且没有报错，显示 WebView
            val webView = this@Web2NbFragment.view?.findViewById<WVJBWebView>(R.id.webView)
            // requireView runs only after webView was found, so the view exists. Example: after
            // showLoading, progress 100 with the web view gone and the error layout gone makes the
            // web view visible.
            if (webView != null && webView.visibility == View.GONE &&
                requireView().findViewById<ConstraintLayout>(R.id.errorLayout).visibility == View.GONE &&
                newProgress == 100
            ) {
                webView.visibility = View.VISIBLE
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
