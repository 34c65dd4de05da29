/*
 * A WebViewClient that decides per link whether the WebView or the system opens it, and forwards
 * page start, finish and error callbacks to an optional wrapped client. onPageLoaded runs after
 * the wrapped client's onPageFinished. lastLoadedUrl changes only when a caller invokes
 * onUrlLoaded, not on page events. A shared instance with no wrapped client is created on first
 * access.
 */
package com.evnotro.lon.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps web links in the WebView (or hands them all out when [openLinksOutside]), sends other schemes
 * (tel:, mailto:, app links) to the system, and passes page events on to [client].
 */
class LinkHandlingWebViewClient(
    private val client: WebViewClient? = null,
    private val openLinksOutside: Boolean = false,
    private val onPageLoaded: (String) -> Unit = {},
) : WebViewClient() {

    var lastLoadedUrl: String? = null
        private set

    /** The address to load: a bare host or path gets https. */
    fun resolveUrl(url: String): String {
        val trimmed = url.trim()
        return if (Uri.parse(trimmed).scheme.isNullOrEmpty()) "https://$trimmed" else trimmed
    }

    fun onUrlLoaded(url: String) {
        lastLoadedUrl = url
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleLink(view, request.url)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleLink(view, Uri.parse(url))
    }

    private fun handleLink(view: WebView, uri: Uri): Boolean {
        // Lowercased so "HTTPS" and "https" match; a link without a scheme has a null scheme and
        // goes to the system.
        val scheme = uri.scheme?.lowercase()
        if (!openLinksOutside && (scheme == "http" || scheme == "https")) {
            // Returning the wrapped client's answer, or false without one, lets the WebView load
            // the page itself.
            return client?.shouldOverrideUrlLoading(view, uri.toString()) ?: false
        }
        try {
            // NEW_TASK allows starting from a non-Activity context; a link no app can open is
            // logged and still consumed.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        // True tells the WebView not to load the link itself.
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        client?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        client?.onPageFinished(view, url)
        onPageLoaded(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        client?.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        client?.onReceivedError(view, request, error)
    }

    companion object {
        @JvmStatic
        val instance: LinkHandlingWebViewClient by lazy { LinkHandlingWebViewClient() }
    }
}
