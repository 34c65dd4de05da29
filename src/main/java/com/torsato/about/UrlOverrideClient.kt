/*
 * Keeps link taps inside the WebView: both overloads of shouldOverrideUrlLoading load the
 * requested address into the same view and return true, so the navigation is always consumed here.
 */
package com.torsato.about

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlOverrideClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl(request?.url?.toString() ?: "")
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // With a null view or url nothing loads, yet true is still returned.
        if (null != view && null != url) {
            view.loadUrl(url)
        }
        return true
    }
}
