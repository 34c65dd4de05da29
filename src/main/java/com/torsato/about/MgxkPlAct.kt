/*
 * Shows a web page inside a WebView for a router path, taking the address from the url field after
 * the inject call in onCreate. setupWebView wires the toolbar button to finish, configures the
 * settings, attaches WebUrlClient so links open in the same view, and loads url. The back key and
 * back press both finish the activity rather than stepping back through page history.
 */
package com.torsato.about

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.router.common.common.router.ApplicationInitializer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evnotro.lon.utils.StatusBarUtil
import kotlin.jvm.JvmField

@Route(path = "/module_mine/index/secrets_hw")
class MgxkPlAct : AppCompatActivity() {
    private val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            // A missing id returns null without caching, so a later call looks it up again.
            findViewById<View>(resId) ?: return null
        }
    }

    @Autowired
    @JvmField
    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject runs before setupWebView so url is filled in before loadUrl reads it.
        ApplicationInitializer.getInstance().inject(this)
        setContentView(R.layout.activity_web)
        StatusBarUtil.setLightStatusBar(this)
        setupWebView()
    }

    /**
     * The nullable cast lets a layout without a toolbar skip the listener, while the WebView casts
     * are non-null and throw if R.id.webView is not found.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        (findCachedView(R.id.toolbar) as Toolbar?)?.setNavigationOnClickListener { onNavigateBack(this, it) }

        // 获取WebSettings对象
        val webSettings: WebSettings = (findCachedView(R.id.webView) as WebView).settings
        // 启用DOM存储
        webSettings.domStorageEnabled = true
        // 启用JavaScript打开窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // 启用JavaScript
        webSettings.javaScriptEnabled = true
        // 混合内容采用兼容模式
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 设置WebView的WebChromeClient
        (findCachedView(R.id.webView) as WebView).webChromeClient = WebChromeClient()
        // 设置WebView的WebViewClient
        (findCachedView(R.id.webView) as WebView).webViewClient = WebUrlClient()
        // 加载URL
        (findCachedView(R.id.webView) as WebView).loadUrl(url)
    }

    class WebUrlClient : WebViewClient() {

        /**
         * Loading the request URL into the same view and returning true keeps each link inside
         * this WebView; a null request loads an empty string.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url?.toString().orEmpty())
            return true
        }


        /**
         * The string-based overload behaves the same way, except that a null url loads nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                view?.loadUrl(it)
            }
            return true
        }
    }

    companion object {
        /**
         * The view argument is not read; any click on the toolbar's navigation button closes the
         * activity.
         */
        private fun onNavigateBack(act: MgxkPlAct, view: View) {
            act.finish()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is handled here, and it closes the page without stepping back through
        // WebView history; other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        finish()
        return true
    }


    fun clearViewCache() {
        viewCache.clear()
    }
}
