/*
 * Builds a WebView that configures itself as it is constructed, sends page load and title events
 * to an optional CallbackWebAction proxy, and offers an optional page-finished callback.
 * setWebProxy should run before loadWebUrl so the proxy receives the first load's loading events
 * and the script object is present. Text selection action modes start only while the view is
 * attached and its activity is alive, and any open mode is finished on detach.
 */
package com.callenia.baselibrary.web

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.http.SslError
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ActionMode
import android.webkit.JsPromptResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import com.callenia.baselibrary.callback.CallbackWebAction
import com.callenia.baselibrary.manager.WebViewInitHelper

class ComWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int =0
) : WebView(context, attrs, defStyleAttr, defStyleRes) {

    private val webViewHelper: WebViewInitHelper by lazy {
        WebViewInitHelper()
    }

    private var mWebUiProxy: CallbackWebAction? = null

    /**
     * Holds the last mode returned by super so it can be finished on detach;
     * finishTextSelectionActionMode clears it.
     */
    private var activeTextActionMode: ActionMode? = null

    /**
     * Runs during construction; the clients read the proxy and the callback only when events fire,
     * so both may be set afterwards.
     */
    init {
        initWebUI()
        initWebView()
    }

    var onPageFinishedCallback : ((view: WebView, url: String?)->Unit)? = null

    /**
     * Returning null when the window cannot host an action mode suppresses the selection toolbar
     * instead of starting one.
     */
    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        if (!canStartWindowActionMode()) {
            return null
        }
        activeTextActionMode = super.startActionMode(callback)
        return activeTextActionMode
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        if (!canStartWindowActionMode()) {
            return null
        }
        activeTextActionMode = super.startActionMode(callback, type)
        return activeTextActionMode
    }

    /**
     * A RuntimeException from finish is swallowed and the field is cleared in finally, so repeated
     * calls and detach teardown do not throw and no stale mode is kept.
     */
    fun finishTextSelectionActionMode() {
        try {
            activeTextActionMode?.finish()
        } catch (_: RuntimeException) {
        } finally {
            activeTextActionMode = null
        }
    }

    /**
     * Closes any open selection mode before the default detach handling runs.
     */
    override fun onDetachedFromWindow() {
        finishTextSelectionActionMode()
        super.onDetachedFromWindow()
    }

    private fun canStartWindowActionMode(): Boolean {
        if (!isAttachedToWindow() || windowToken == null) {
            return false
        }
        // A context with no Activity in its wrapper chain returns true, so only attachment and the
        // window token are checked.
        val activity = findActivity(context) ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Follows ContextWrapper.baseContext until it reaches an Activity; returns null as soon as it
     * reaches a context that is not a wrapper.
     */
    private fun findActivity(context: Context): Activity? {
        var currentContext = context
        while (currentContext !is Activity) {
            if (currentContext !is ContextWrapper) {
                return null
            }
            currentContext = currentContext.baseContext
        }
        return currentContext
    }

    /***************************   UI操作   ********************************/
    /**
     * 初始化UI
     */
    private fun initWebUI() {
        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false
    }

    private fun initWebView () {
        initWebSettings()
        //覆写WebView默认使用的第三方或系统默认浏览器打开网页行为
        setWebViewClient(this)
        setWebChromeClient(this)
    }

    /***************************   配置   ********************************/
    /**
     * 覆写WebSettings
     */
    private fun initWebSettings() = settings.run {

        // 不使用缓存
        cacheMode = WebSettings.LOAD_NO_CACHE
        // 支持自动加载图片
        this.loadsImagesAutomatically = true
        // 设置可以使用localStorage
        this.domStorageEnabled = true
        this.databaseEnabled = false
        // 开启JS脚本
        this.javaScriptEnabled = true
        // 支持通过JS打开新窗口
        this.javaScriptCanOpenWindowsAutomatically = true

        this.mediaPlaybackRequiresUserGesture = false
        // 允许加载图片等被动混合内容，脚本等主动混合内容不加载
        this.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * 设置web页面与客户端的交互
     */
    fun setWebProxy(jsFace: Any, uiActionProxy: CallbackWebAction?) {
        // Each call replaces the proxy; the object becomes the global android in page scripts and
        // takes effect for pages loaded after this call.
        mWebUiProxy = uiActionProxy
        addJavascriptInterface(jsFace, "android")
    }

    fun loadWebUrl(loadUrl: String) {
        // An empty string is ignored, so no cache setup and no load happen.
        if (!TextUtils.isEmpty(loadUrl)) {
            webViewHelper.initSettingCache(this, loadUrl, false)
            loadUrl(loadUrl)
        }
    }

    /***************************   WebViewClient   ********************************/
    /**
     * 设置WebViewClient
     */
    private fun setWebViewClient(webView: WebView) {
        webView.webViewClient = object : RenderProcessSafeWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Each navigation start shows loading and each finish hides it, so one page with
            // redirects may produce several pairs.
            override fun onPageStarted(view: WebView, url: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, url, bitmap)
                mWebUiProxy?.showLoading()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                mWebUiProxy?.hideLoading()
                // Runs after hideLoading, so the callback sees loading already hidden.
                onPageFinishedCallback?.invoke(view, url)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // 证书校验失败时不继续加载
                handler.cancel()
            }

        }
    }

    /**
     * 设置WebChromeClient
     */
    private fun setWebChromeClient(webView: WebView){
        webView.webChromeClient = object : WebChromeClient() {

            override fun onJsPrompt(
                view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult
            ): Boolean {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Forwards every title change; if no proxy is set, the title is dropped.
                mWebUiProxy?.updateTitle(title)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
    }

}
