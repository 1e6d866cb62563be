/*
 * Shows a first-recharge web page in a bottom dialog, but only once the page has loaded far
 * enough. show() moves to the UI thread, resets state and builds a fresh WebView. Progress
 * callbacks, a delayed retry check and main-frame error handling then decide when showDialog()
 * puts that WebView into a CustomDialog. The inner JsFace is exposed to page script as "android"
 * and turns page calls into EventBus events or a close. The outer object stays registered on
 * EventBus from showDialog() until cleanup(), and JsFace.finishDialog() destroys the WebView.
 */
package com.callenia.baselibrary.dialog

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import com.callenia.baselibrary.bean.MyJsFaceBase
import com.callenia.baselibrary.event.EventGiftInfo
import com.callenia.baselibrary.event.FirstRechargeEvent
import com.callenia.baselibrary.eventbus.EventRechargeSend
import com.callenia.baselibrary.eventbus.EventRechargeSuccess
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.HtmlHelper
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.ZyBaseAgent.HANDLER
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeFirstWebDialog() {

    companion object {
        private const val TAG = "RechargeFirstWebDialog"
        /**
         * Timeout reloads and main-frame error reloads share one retryCount, so together they
         * reload at most twice per show.
         */
        private const val MAX_RETRY_COUNT = 2
        /**
         * The first check runs after a fixed 1000 ms, and each later check after half of this
         * value, 500 ms.
         */
        private const val LOAD_TIMEOUT_MS = 1000L
        /**
         * A showTag equal to this makes showDialog() send the home-page tracking event.
         */
        private const val TAG_HOME = 0
        /**
         * Sent as the mode of EventRechargeSend: 0 for recharge calls, 1 for daily gift pack
         * calls.
         */
        private const val CHARGE_MODE_RECHARGE = 0
        private const val CHARGE_MODE_DAILY_GIFT = 1
    }

    private var dialog: CustomDialog? = null
    private var webView: WebView? = null

    private var retryCount: Int = 0
    /**
     * Highest progress seen in the 50..99 range. A repeat of this value counts toward showing the
     * dialog early.
     */
    private var lastProgress: Int = 0
    private var progressStableCount: Int = 0
    private var firstRechargeUrl: String? = null
    private var showTag: Int = 0
    private var checkTask: Runnable? = null

    /**
     * LOADING makes show() return at once. resetState() and every onPageStarted set it,
     * showDialog() sets LOADED, and an empty URL or used-up error retries set ERROR.
     */
    private var loadState: LoadState = LoadState.IDLE

    /**
     * One JsFace per outer instance, registered with every new WebView and reused across shows.
     */
    private val jsFace: JsFace by lazy { JsFace() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRechargeCallback(event: EventGiftInfo) {
        // Runs only while registered, which is from showDialog() until cleanup().
        dialog?.let { if (it.isShowing) it.dismiss() }
    }


    /**
     * A call made while a load is in progress is dropped. Otherwise the work runs on the UI
     * thread, directly or posted to HANDLER, because the WebView is created and driven from there.
     */
    fun show(context: Context, tag: Int, source: String) {

        if (loadState == LoadState.LOADING) {
            return
        }

        if (AppUtils.isUiThread()) {
            startShow(tag)
        } else {
            HANDLER.post { startShow(tag) }
        }
    }


    private fun startShow(tag: Int) {
        resetState(tag)

        firstRechargeUrl = HtmlHelper.getFirstRechargeUrl()
        val url = firstRechargeUrl
        // With no URL, no WebView or timeout is started. Since the state is now ERROR rather than
        // LOADING, a later show() may try again.
        if (url.isNullOrEmpty()) {
            loadState = LoadState.ERROR
            LogUtil.e(TAG, "Load URL is empty")
            return
        }

        createAndSetupWebView(url)


        startLoadTimeoutCheck()
    }



    /**
     * Tears down any previous dialog before a new WebView is built. It also zeroes the counters so
     * each show gets the full retry budget.
     */
    private fun resetState(tag: Int) {
        loadState = LoadState.LOADING
        retryCount = 0
        lastProgress = 0
        progressStableCount = 0

        showTag = tag
        dismissDialog()
    }

    private fun createAndSetupWebView(url: String) {
        val webView = createWebView()
        initWebSettings(webView)
        // Must be assigned before the two setup calls, because they attach the clients through
        // this.webView and would skip a null one.
        this.webView = webView
        setupWebViewClient()
        setupWebChromeClient()
        webView.loadUrl(url)
    }


    private fun createWebView(): WebView {
        // Falls back to the application context when no current activity is available.
        val context: ContextWrapper = ZyBaseAgent.getActivity() ?: KBaseAgent.application
        val webView = WebView(context)


        webView.setBackgroundColor(Color.TRANSPARENT)


        // This loads into the WebView that JsFace already holds, not the one just created, which
        // JsFace receives only in showDialog().
        jsFace.preload()

        return webView
    }


    private fun initWebSettings(webView: WebView) {
        val webSettings = webView.settings

        // JavaScript is needed for the page to call the JsFace bridge.
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true

        // Page script reaches the JsFace methods through the global name "android", for example
        // android.recharge(coins, productId).
        webView.addJavascriptInterface(jsFace, "android")
    }


    private fun setupWebViewClient() {
        webView?.webViewClient = object : RenderProcessSafeWebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reloads also pass through here, so the state returns to LOADING on each retry.
                loadState = LoadState.LOADING
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                LogUtil.e(TAG, "WebView error: ${error.errorCode} - ${error.description}")
                // Subresource failures are only logged. Only a main-frame failure uses up a retry.
                if (!request.isForMainFrame) return
                handleLoadError()
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Cancelling rejects the load without counting a retry, so only the timeout check
                // can still show the dialog.
                handler.cancel()
                LogUtil.w(TAG, "SSL error rejected: ${error.primaryError}")
            }
        }
    }


    private fun setupWebChromeClient() {
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // Progress below 50 is ignored, and once the dialog is showing no further progress
                // matters.
                if (newProgress < 50) return
                if (dialog?.isShowing == true) return

                when {
                    newProgress == 100 -> onLoadComplete()
                    else -> onProgressUpdate(newProgress)
                }
            }
        }
    }

    private fun onLoadComplete() {
        showDialog()
        cancelLoadTimeout()
    }


    // A progress value reported repeatedly is treated as loaded enough to show the dialog
    private fun onProgressUpdate(newProgress: Int) {
        // Example: reports of 60, 80, 80, 80 set lastProgress to 80, then the count becomes 1 and
        // then 2, so the third 80 shows the dialog. Lower values, as after a reload, match neither
        // branch and leave lastProgress unchanged.
        if (newProgress > lastProgress) {
            lastProgress = newProgress
            progressStableCount = 0
        } else if (newProgress == lastProgress) {
            progressStableCount++
            if (progressStableCount >= 2) {
                showDialog()
                cancelLoadTimeout()
            }
        }
    }


    private fun startLoadTimeoutCheck() {

        cancelLoadTimeout()

        // Trace: at 1000 ms, reload with retryCount 1; at 1500 ms, reload with retryCount 2; at
        // 2000 ms, show the dialog with whatever has loaded. Error reloads use up the same count
        // and shorten this chain.
        checkTask = Runnable {

            if (dialog?.isShowing == true) {
                cancelLoadTimeout()
                return@Runnable
            }


            // Reload a few times, then show whatever has loaded
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++
                webView?.reload()
                // Reposts the same Runnable. checkTask is still set here because only
                // cancelLoadTimeout() clears it.
                HANDLER.postDelayed(checkTask!!, LOAD_TIMEOUT_MS / 2)
            } else {
                showDialog()
                cancelLoadTimeout()
            }
        }

        HANDLER.postDelayed(checkTask!!, 1000L)
    }


    private fun cancelLoadTimeout() {
        // Dropping the reference as well lets startLoadTimeoutCheck() begin with no pending task.
        checkTask?.let { HANDLER.removeCallbacks(it) }
        checkTask = null
    }

    private fun handleLoadError() {
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++
            webView?.reload()
        } else {
            // The pending timeout check is not cancelled here, so it can still show the dialog
            // once its own retry test fails.
            loadState = LoadState.ERROR
            LogUtil.e(TAG, "Load failed after $MAX_RETRY_COUNT retries")
        }
    }


    /**
     * Reached from full progress, stable progress or the timeout check.
     */
    private fun showDialog() {
        val activity = ZyBaseAgent.getActivity()


        // Wait until a usable activity is available
        if (AppUtils.isPageFinish(activity)) {
            // Reposts every 500 ms, with no limit, until a usable activity exists.
            HANDLER.postDelayed({ showDialog() }, 500L)
            return
        }


        // Blocks a second dialog and a second EventBus registration for the same show.
        if (dialog?.isShowing == true) return

        val webView = this.webView
        if (webView == null) {
            LogUtil.e(TAG, "WebView is null when showing dialog")
            return
        }

        val dialog = CustomDialog(activity).apply {

            // Hands JsFace this dialog and WebView so that page-triggered closes tear down exactly
            // these.
            jsFace.setDialog(this)
            jsFace.setWebView(webView)

            setContentView(webView)
            cancelable()
            fromBottom()

            // Dismissing only unregisters and drops the dialog; the WebView is destroyed only
            // through finishDialog().
            setOnDismissListener {
                cleanup()
            }

            setCloseCallback {
                jsFace.finishDialog()
                cleanup()
            }
        }
        this.dialog = dialog

        dialog.show()
        BusinessHelper.addPageDialog(dialog, activity)


        if (showTag == TAG_HOME) {
            AppUtils.trackEvent("click_firstRechargePopUp_inHP")
        }

        // Registration happens only after the dialog is shown, and cleanup() undoes it.
        EventBus.getDefault().register(this)
        loadState = LoadState.LOADED
    }


    /**
     * Each step is guarded so a failure in one still lets the rest run. finishDialog() only posts
     * its teardown, so that runs after the current UI work.
     */
    private fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            LogUtil.e(TAG, "Error dismissing dialog: ${e.message}")
        }

        try {
            jsFace.finishDialog()
        } catch (e: Exception) {
            LogUtil.e(TAG, "Error finishing dialog: ${e.message}")
        }

        dialog = null
        cancelLoadTimeout()
    }


    private fun cleanup() {
        EventBus.getDefault().unregister(this)
        dialog = null
    }


    fun paySuccess() {
        // The JavaScript call is issued before finishDialog() posts its own block, so it reaches
        // the page before the WebView is destroyed.
        HANDLER.post {
            webView?.loadUrl("javascript:paySuccess()")
            cancelLoadTimeout()
            jsFace.finishDialog()
            EventBus.getDefault().post(EventRechargeSuccess())
        }
    }


    private enum class LoadState {
        IDLE, LOADING, LOADED, ERROR
    }


    inner class JsFace : MyJsFaceBase() {

        private var dialog: CustomDialog? = null
        private var webView: WebView? = null

        fun setDialog(dialog: CustomDialog?) {
            this.dialog = dialog
        }

        fun setWebView(webView: WebView?) {
            this.webView = webView
        }

        @JavascriptInterface
        fun closePage() {
            finishDialog()
        }

        @JavascriptInterface
        fun closeDialog() {
            finishDialog()
        }

        @JavascriptInterface
        fun recharge(coins: Int, productId: Int) {
            postRechargeEvent(coins, productId, CHARGE_MODE_RECHARGE, "")
        }

        @JavascriptInterface
        fun recharge(coins: Int, productId: Int, rechargeSource: String) {
            postRechargeEvent(coins, productId, CHARGE_MODE_RECHARGE, rechargeSource)
        }

        @JavascriptInterface
        fun toPayDailyGiftPack(coins: Int, productId: Int) {
            postRechargeEvent(coins, productId, CHARGE_MODE_DAILY_GIFT, "")
        }

        @JavascriptInterface
        fun toPayDailyGiftPack(coins: Int, productId: Int, rechargeSource: String) {
            postRechargeEvent(coins, productId, CHARGE_MODE_DAILY_GIFT, rechargeSource)
        }

        private fun postRechargeEvent(
            coins: Int,
            productId: Int,
            mode: Int,
            rechargeSource: String
        ) {
            // A non-empty source from the page is mapped through AppUtils; otherwise a fixed label
            // for this dialog is used.
            val source = if(rechargeSource.isNotEmpty()){
                AppUtils.getHtmlRechargeSource(rechargeSource)
            }else {
                "充值：firstWebDialog"
            }
            // Both the raw page value and the mapped label are sent.
            EventBus.getDefault().post(EventRechargeSend(coins, productId, mode, rechargeSource,source))
        }

        @JavascriptInterface
        fun rechargePay(source: Int) {
            EventBus.getDefault().post(FirstRechargeEvent(0,"充值：H5链接"))
        }

        @JavascriptInterface
        fun rechargePay(source: Int,rechargeSource:String?) {
            val source = AppUtils.getHtmlRechargeSource(rechargeSource)
            EventBus.getDefault().post(FirstRechargeEvent(0,source))
        }

        @JavascriptInterface
        fun jumpCustomerPage() {
            // Code 1 here versus code 0 in rechargePay tells subscribers which action the page
            // asked for.
            EventBus.getDefault().post(FirstRechargeEvent(1,"客服：H5链接"))
        }


        /**
         * The order matters: the timeout is stopped first so it cannot reload or show a WebView
         * that is about to be destroyed.
         */
        fun finishDialog() {
            HANDLER.post {

                cancelLoadTimeout()

                cleanupWebView()

                webView = null

                try {
                    dialog?.closeDialog()
                } catch (e: Exception) {
                    LogUtil.e(TAG, "Error closing dialog: ${e.message}")
                }

                dialog = null


                preload()
            }
        }


        private fun cleanupWebView() {
            webView?.let { wv ->
                (wv.parent as? ViewGroup)?.removeView(wv)
                // Fresh clients keep callbacks from the blank load below away from the outer
                // load-state handlers.
                wv.webViewClient = RenderProcessSafeWebViewClient()
                wv.webChromeClient = WebChromeClient()
                wv.loadUrl("about:blank")
                wv.clearHistory()
                wv.clearCache(true)
                wv.destroy()
            }
        }

        // Retries until the page info has been fetched
        fun preload(){
            // Retries every 2000 ms only while htmlInfo is still null. If the info exists but
            // gives no URL, it stops.
            val url = HtmlHelper.getFirstRechargeUrl()
            if (url.isNullOrEmpty()) {
                if (HtmlHelper.htmlInfo == null) {
                    HANDLER.postDelayed({
                        preload()
                    }, 2000)
                }
            } else {
                webView?.loadUrl(url)
            }
        }
    }
}
