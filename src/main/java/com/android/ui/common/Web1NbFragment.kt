/*
 * Hosts a bridged web view that loads the fragment's url once, on first load, and switches between
 * the page, a progress view and an error layout. A main-frame load error hides the page and shows
 * the error layout. Tapping that layout either reloads with cleared history or shows a toast,
 * depending on connectivity. Views come from a per-id cache that is filled lazily and emptied
 * after the web view is destroyed.
 */
package com.android.ui.common

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.evnotro.lon.utils.CrashHandlerApplication
import com.evnotro.lon.utils.LogUtils
import com.evnotro.lon.utils.PuNbFragment
import com.evnotro.lon.utils.WebViewHelper
import com.evnotro.lon.whp.ui.WebNbProgressView

import app.trial.VariantStrings

import app.base.res.main.R
import app.base.text.text.StringDecoder

import wendu.webviewjavascriptbridge.WVJBWebView

@Route(path = "")
class Web1NbFragment: PuNbFragment() {
  /**
   * onFirstLoad reads this value only once, so it has to be set before the first load.
   */
  var url: String = VariantStrings.headerLabel

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    WebViewHelper.handleActivityResult(requestCode, resultCode, data)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_web1, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    (findCachedViewById(R.id.webView) as WVJBWebView).destroy()
    clearFindViewByIdCache()
  }

  override fun onPause() {
    super.onPause()
    (findCachedViewById(R.id.webView) as WVJBWebView).onPause()
  }

  override fun onResume() {
    super.onResume()
    (findCachedViewById(R.id.webView) as WVJBWebView).onResume()
  }

  override fun onFirstLoad() {
    super.onFirstLoad()
    val arguments = this.arguments
    // Runs before configureWebView and loadPage, so the chrome client and settings are in place
    // when the first request starts. It does nothing when the fragment has no context.
    setupWebView()
    val webView = findCachedViewById(R.id.webView) as WVJBWebView
    WebViewHelper.configureWebView(webView, object: WebViewClient() {
      override fun onReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
      ) {
        handleLoadError()
      }

      override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
      ) {
        // The older overload reacts to any error. This one ignores failed subresources, so only a
        // failed main document shows the error layout.
        if (request?.isForMainFrame == true) handleLoadError()
      }
    })
    LogUtils.logInfo(StringDecoder.decode("", "") + url)
    WebViewHelper.loadPage(webView, url, arguments)
    // The flag defaults to false, and with no arguments the app bar stays visible.
    if (arguments != null && arguments.getBoolean(StringDecoder.decode("", ""), false)) {
      (findCachedViewById(R.id.appBarLayout) as AppBarLayout).visibility = View.GONE
    }
    bindRetryClick()
  }

  fun findCachedViewById(id: Int): View? {
    // Only non-null lookups are cached, so a missing id is searched again on every call. Null is
    // returned while the fragment has no root view.
    var view = viewCache[id]
    if (view == null) {
      val rootView = getView() ?: return null
      view = rootView.findViewById(id)
      if (view != null) {
        viewCache[id] = view
      }
    }
    return view
  }

  fun clearFindViewByIdCache() {
    viewCache.clear()
  }

  private fun setupWebView() {
    if (context == null) {
      return
    }
    val webView = findCachedViewById(R.id.webView) as WVJBWebView
    WebViewHelper.setChromeClient(this, webView, ProgressChromeClient())
    val settings = (findCachedViewById(R.id.webView) as WVJBWebView).settings
    settings.allowFileAccess = true
    settings.cacheMode = -1
  }

  private fun bindRetryClick() {
    (findCachedViewById(R.id.errorLayout) as ConstraintLayout).setOnClickListener { view ->
      onRetryClick(view)
    }
  }

  private fun evaluateScriptResult(result: Any?) {
    // Navigates back only when the script's reply equals the decoded string. Any other reply,
    // including null, is ignored.
    if (result == StringDecoder.decode("", "")) {
      presenter.goBack()
    }
  }

  fun isNetworkAvailable(): Boolean {
    val connectivityManager = CrashHandlerApplication.application.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isAvailable
  }

  private fun handleLoadError() {
    (findCachedViewById(R.id.errorLayout) as ConstraintLayout).visibility = View.VISIBLE
    (findCachedViewById(R.id.webView) as WVJBWebView).visibility = View.GONE
  }

  fun reloadPage() {
    (findCachedViewById(R.id.errorLayout) as ConstraintLayout).visibility = View.GONE
    (findCachedViewById(R.id.progressView) as WebNbProgressView?)?.visibility = View.VISIBLE
    // The web view stays hidden after this. The chrome client shows it again only once loading
    // reaches 100.
    WebViewHelper.clearHistoryAndReload(findCachedViewById(R.id.webView) as WVJBWebView?)
  }

  // Lets the page's script handle the action when the page is one of ours
  override fun isSwipeEnabled(): Boolean {
    val url = (findCachedViewById(R.id.webView) as WVJBWebView).url
    // A null or non-matching url returns false and leaves the gesture to default handling.
    // Otherwise true is returned before the script replies, because callHandler answers
    // asynchronously.
    if (url == null || !url.startsWith(StringDecoder.decode("", ""), false)) {
      return false
    }
    (findCachedViewById(R.id.webView) as WVJBWebView).callHandler(StringDecoder.decode("", ""), null) { result: Any? ->
      evaluateScriptResult(result)
    }
    return true
  }

  private fun onRetryClick(view: View) {
    if (isNetworkAvailable()) {
      reloadPage()
    } else {
      showToast(StringDecoder.decode("", ""))
    }
  }

  private inner class ProgressChromeClient(): WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
      val webProgressView = findCachedViewById(R.id.progressView) as WebNbProgressView?
      if (newProgress == 100) {
        if (webProgressView != null) {
          webProgressView.visibility = View.GONE
        }
      } else if (webProgressView != null) {
        webProgressView.setProgress(newProgress)
      }
      // Example: after a failed load and a retry, the web view is GONE and the error layout is
      // GONE, so reaching 100 shows the web view. If the retry fails too, the error layout is
      // VISIBLE and the web view stays hidden.
      if ((findCachedViewById(R.id.webView) as WVJBWebView?) != null
        && (findCachedViewById(R.id.webView) as WVJBWebView).visibility == View.GONE
        && (findCachedViewById(R.id.errorLayout) as ConstraintLayout).visibility == View.GONE && newProgress == 100) {
        (findCachedViewById(R.id.webView) as WVJBWebView).visibility = View.VISIBLE
      }
      super.onProgressChanged(view, newProgress)
    }
  }
}
