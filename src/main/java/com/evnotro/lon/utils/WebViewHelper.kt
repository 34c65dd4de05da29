/*
 * Configures a WVJBWebView for hosted pages and registers JS bridge handlers that save a Base64
 * image, go back, open a URL through FragmentRouter, copy text and reload. loadPage takes the URL
 * from its argument or a Bundle, strips a pattern and records flagFromUrl. configureWebView hands
 * the current value of that flag to a new LinkHandlingWebViewClient, so the flag only reaches the
 * client if loadPage ran first. For file uploads, setChromeClient stores the page's callback and
 * launches a chooser, and the host must forward activity results to handleActivityResult to
 * deliver the chosen Uris. All state lives in this singleton, so every WebView shares one pending
 * chooser callback.
 */
package com.evnotro.lon.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.Fragment

import protect.strings.runtime.runtime.StringDecoder

import org.json.JSONObject

import wendu.webviewjavascriptbridge.WVJBWebView

/**
 *
 * WebView 配置与 JS 桥接工具
 *
 */
object WebViewHelper {

    /**
     * handleActivityResult matches on this code, and fragment results with any other code are left
     * for the caller.
     */
    private const val FILE_CHOOSER_REQUEST_CODE = 10000

    /**
     * Holds at most one pending chooser callback; a second onShowFileChooser before a result
     * arrives overwrites the first, which then never receives a value.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Written by loadPage and read only when configureWebView builds the link client.
     */
    private var flagFromUrl = false

    /**
     * 导航到指定 URL（为空时从 bundle 读取）
     */
    fun loadPage(webView: WVJBWebView, url: String, bundle: Bundle?, bool: Boolean = true) {
        // A null or empty url falls back to the bundle value, which may itself be null.
        var finalUrl = if (TextUtils.isEmpty(url)) {
            bundle?.getString(StringDecoder.decode("",""))
        } else url

        // With no usable URL nothing loads and flagFromUrl keeps its previous value.
        if (finalUrl.isNullOrEmpty()) return


        val patternStr = StringDecoder.decode("","")
        if (finalUrl.contains(patternStr)) {
            flagFromUrl = true
            // The contains test and this Regex use separately decoded strings, and replace removes
            // every match, not just the first.
            finalUrl = Regex(StringDecoder.decode("","")).replace(finalUrl, "")
        } else {
            flagFromUrl = false
        }
        // With bool false the page is not loaded, but onUrlLoaded below is still notified.
        if (bool) {
            webView.loadUrl(
                LinkHandlingWebViewClient.instance.resolveUrl(finalUrl)
            )
        }

        // Receives the stripped URL, not the value returned by resolveUrl.
        LinkHandlingWebViewClient.instance.onUrlLoaded(
            finalUrl,
        )
    }

    /**
     * 清除历史并重新加载
     */
    fun clearHistoryAndReload(webView: WVJBWebView?) {
        webView?.clearHistory()
        webView?.reload()
    }

    /**
     * 注册忽略字符串消息的处理器
     */
    fun registerNoopHandler(webView: WVJBWebView) {
        // The handler never calls callback, so the page gets no reply.
        val handlerName = StringDecoder.decode("","")
        webView.registerHandler(handlerName) { data, callback ->
            // 空实现，不做任何处理
            ignoreStringMessage(data, callback)
        } }

    /**
     * 配置 WebView 安全设置和 JS 接口
     */
    fun configureWebView(
        webView: WVJBWebView,
        client: WebViewClient? = null,
    ) {
        // 基础设置
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // Render priority and hardware layer are set on each configure call.
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // 设置 WebViewClient（处理链接跳转）

        webView.webViewClient =
            LinkHandlingWebViewClient(client, flagFromUrl, { _: String -> })


        // 注册 Bridge 方法


        webView.registerHandler(
            StringDecoder.decode("","")
        ) { data, callback ->
            saveImageFromBase64(data, callback)
        }

        // This handler, the next one and handleExit all end in FragmentRouter.goBack and ignore
        // data.
        webView.registerHandler(
            StringDecoder.decode("","")
        ) { data, callback ->
            handleClose(data, callback)
        }

        webView.registerHandler(
            StringDecoder.decode("","")
        ) { data, callback ->
            handleDismiss(data, callback)
        }

        webView.registerHandler(
            StringDecoder.decode("","")
        ) { data, callback ->
            handleExit(data, callback)
        }

        // 安全浏览设置（API 26+）
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Turns Safe Browsing off for this WebView only.
            webView.settings.safeBrowsingEnabled = false
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            // This allowlist is static and applies to every WebView in the process; its result
            // goes to onWhitelistResult, which has an empty body.
            WebView.setSafeBrowsingWhitelist(listOf(StringDecoder.decode("","")
            )) { isSuccess ->
                onWhitelistResult(isSuccess)
            }
        }

        webView.registerHandler(
            StringDecoder.decode("","")
        ) { data, callback ->
            handleOpenUrl(data, callback)
        }

        webView.registerHandler(
            StringDecoder.decode("","")
        ) { data, callback ->
            handleCopyToClipboard(data, callback)
        }
        webView.registerHandler(
            StringDecoder.decode("","")
        ) { data, callback ->
            handleReload(webView, data, callback)
        }


    }


    /**
     * 处理 Activity Result（文件选择）
     */
    fun handleActivityResult(requestCode: Int?, resultCode: Int?, data: Intent?): Boolean {
        // Returning false lets the caller handle request codes that are not ours.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) return false

        // With no pending callback the result is still reported as consumed.
        val callback = filePathCallback ?: return true

        // A cancelled or missing result passes null to the page's callback.
        if (resultCode == null || resultCode != Activity.RESULT_OK) {
            callback.onReceiveValue(null)
        } else {
            // parseResult can return null, which is replaced by an empty array.
            val results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            callback.onReceiveValue(results ?: arrayOf())
        }

        // Cleared so a later result cannot reach a callback that has already been answered.
        filePathCallback = null
        return true
    }

    /**
     * 设置文件选择回调
     */
    private fun setFilePathCallback(callback: ValueCallback<Array<Uri>>?) {
        filePathCallback = callback
    }

    /**
     * 启动系统选择器
     */
    private fun startChooserActivity(fragment: Fragment, intent: Intent?) {
        // Used only when the page supplied no FileChooserParams intent.
        val baseIntent = intent ?: Intent(StringDecoder.decode("","")).apply {
            addCategory(StringDecoder.decode("",""))
            type = StringDecoder.decode("","")
        }
        val chooser = Intent.createChooser(
            baseIntent,
            StringDecoder.decode("","")
        )
        // The result comes back through the fragment's onActivityResult with
        // FILE_CHOOSER_REQUEST_CODE.
        fragment.startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE)
    }

    /**
     * 设置 WebChromeClient
     */


    fun setChromeClient(
        fragment: Fragment,
        webView: WVJBWebView,
        chromeClient: WebChromeClient
    ) {
        // Replaces any existing chrome client; only progress updates are forwarded to
        // chromeClient.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                chromeClient.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Stored before the chooser starts so handleActivityResult can find it.
                setFilePathCallback(filePathCallback)
                val intent = fileChooserParams?.createIntent()

                startChooserActivity(fragment, intent)
                // Returning true tells the WebView the app will invoke filePathCallback itself.
                return true
            }
        }
    }

    /**
     * 私有：白名单设置结果回调
     */
    private fun onWhitelistResult(result: Boolean) {
    }

    /**
     * 私有：保存 Base64 图片到相册
     */
    private fun saveImageFromBase64(data: Any, callback: WVJBWebView.WVJBResponseCallback) {
        // Exceptions, including bad Base64, are caught silently and callback is never answered.
        try {
            val bitmap = decodeBase64Bitmap(data.toString())
            if (bitmap != null) {
                // 使用 ScreenCapture 工具
                ScreenCapture.saveBitmapToGallery(bitmap, PuNbActivity.strongActivity)
            } else {
                // Reached when BitmapFactory could not decode the bytes.
                Toast.makeText(PuNbActivity.strongActivity, StringDecoder.decode("",""), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Neither data nor callback is used.
     */
    private fun handleClose(data: Any, callback: WVJBWebView.WVJBResponseCallback) {
        try {
            FragmentRouter.goBack()
        } catch (e: Exception) {
        }
    }

    private fun handleDismiss(data: Any, callback: WVJBWebView.WVJBResponseCallback) {
        try {
            FragmentRouter.goBack()
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike handleClose and handleDismiss, an exception from goBack propagates here.
     */
    private fun handleExit(data: Any, callback: WVJBWebView.WVJBResponseCallback) {
        FragmentRouter.goBack()
    }

    private fun handleOpenUrl(data: Any, callback: WVJBWebView.WVJBResponseCallback) {
        try {
            // data must be JSON object text; a parse failure goes to the catch block and gets a
            // reply.
            val param: JSONObject = JSONObject(data.toString())
            if (param.has(StringDecoder.decode("",""))) {

                // Uri.parse followed by toString passes the string through without validation.
                val urlParsed: Uri = Uri.parse(
                    param.getString(StringDecoder.decode("",""))
                )

                // On success no result is sent to the page.
                FragmentRouter.navigateByUrl(
                    urlParsed.toString(),
                )

            } else {
                callback.onResult(StringDecoder.decode("",""))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            callback.onResult(StringDecoder.decode("",""))
        }
    }

    private fun handleCopyToClipboard(data: Any, callback: WVJBWebView.WVJBResponseCallback) {
        try {
            val param = JSONObject(data.toString())
            if (param.has(StringDecoder.decode("",""))) {
                val content = param.getString(StringDecoder.decode("",""))
                // The safe cast yields null when there is no activity, and the ?. then skips the
                // copy.
                val clipboardManager = FragmentRouter.activity?.getSystemService(
                    StringDecoder.decode("","")
                ) as? ClipboardManager
                clipboardManager?.setPrimaryClip(
                    ClipData.newPlainText(StringDecoder.decode("",""), content)
                )
                callback.onResult(StringDecoder.decode("",""))
            } else {
                callback.onResult(StringDecoder.decode("",""))
            }
        } catch (e: Exception) {
            callback.onResult(StringDecoder.decode("",""))
        }
    }

    /**
     * The page reloads before history is cleared.
     */
    private fun handleReload(webView: WVJBWebView, data: Any, callback: WVJBWebView.WVJBResponseCallback) {
        try {
            webView.reload()
            webView.clearHistory()
            callback.onResult(StringDecoder.decode("",""))
        } catch (e: Exception) {
            callback.onResult(StringDecoder.decode("",""))
        }
    }

    private fun ignoreStringMessage(data: Any, callback: WVJBWebView.WVJBResponseCallback) {
        // 确保 data 是 String 类型，不做任何处理
        if (data !is String) return
        // 空逻辑，忽略消息
    }


    private fun decodeBase64Bitmap(base64Data: String): Bitmap? {
        // 取分隔符之后的 Base64 数据，没有分隔符时使用整个字符串
        val base64String = base64Data.substring(base64Data.indexOf(StringDecoder.decode("","")) + 1)
        // Invalid Base64 throws IllegalArgumentException, which the caller's catch absorbs.
        val bytes = Base64.decode(base64String, Base64.DEFAULT)
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
