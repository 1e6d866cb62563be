/*
 * Shows an HTML page inside a dialog. It reuses one WebView, and the dialog opens when the page
 * finishes loading, or after timed retries if it never does. The WebViewClient, the 2-second
 * checkLoadTask and showDialog share the dialog, checkCount and the pending Runnables, and all of
 * them run on the main thread through HANDLER. Once shown, the page calls the app through the
 * inner JsFace bridge registered as "android". That bridge posts EventBus events, opens other
 * screens or closes the dialog. The app answers through javascript: URLs such as paySuccess() or
 * dataCallback(data), and closing detaches the WebView so the next dialog can host it.
 */
package zyxd.fish.live.web

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.callenia.baselibrary.bean.MyJsFaceBase
import com.callenia.baselibrary.callback.Callback
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.event.EventPriceSetting
import com.callenia.baselibrary.event.FamilyGiftEvent
import com.callenia.baselibrary.eventbus.EventRechargeSend
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.WebViewInitHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent.HANDLER
import com.callenia.baselibrary.utils.ZyBaseAgent.getActivity
import com.callenia.baselibrary.utils.ZyBaseAgent.getApplication
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.ui.family.FamilyChatActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.HelloPaiPaiPre
import zyxd.fish.live.utils.MFGT

class HtmlTaskDialogWeb {
    private val TAG = "HtmlTaskDialogWeb_"
    /**
     * Created once and registered again on every load; showDialog gives it the current dialog and
     * the WebView each time.
     */
    private val jsFace: JsFace by lazy { JsFace() }
    private val webViewHelper: WebViewInitHelper by lazy { WebViewInitHelper() }
    /**
     * Created on first need and kept for every later show; it stays null while creation keeps
     * failing in a recoverable way.
     */
    private var webView: WebView? = null
    /**
     * Set by showDialog and cleared when the dialog closes or when startShow replaces it.
     */
    var dialog: CustomDialog? = null
        private set
    private var isLoadFinish = false
    /**
     * The pending 2-second fallback check; it is removed when the page finishes or a dialog is
     * already showing.
     */
    private var checkLoadTask: Runnable? = null
    private var checkCloseTask: Runnable? = null
    /**
     * Runs after finishDialog; when it is set, onPageFinished also stores the current date under
     * KEY_WEB_DIALOG_HOME.
     */
    var closeCallback: Callback? = null
    val helloPaiPaiPre: HelloPaiPaiPre by lazy { HelloPaiPaiPre() }
    /**
     * A value of 0 makes showDialog use the CustomDialog constructor without a theme.
     */
    private var themeId = 0

    fun setThemeId(themeId: Int) {
        this.themeId = themeId
    }

    fun initWebView() {
        init()
    }

    /**
     * Preloads the URL into the shared WebView with a transparent background but shows no dialog;
     * nothing happens if the WebView can't be created.
     */
    fun initWebView(loadUrl: String) {
        init()
        getOrCreateWebView()?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            loadUrl(loadUrl)
        }
    }

    private fun init() {
    }

    /**
     * A null result isn't cached, so the next call tries to create the WebView again.
     */
    private fun getOrCreateWebView(): WebView? {
        webView?.let {
            return it
        }

        return createWebViewSafely()?.also {
            it.setBackgroundColor(Color.TRANSPARENT)
            webView = it
        }
    }

    /**
     * Uses the current activity as the context, falling back to the application. A
     * Resources.NotFoundException is retried once with a context built from an empty
     * Configuration. Any other RuntimeException, or a failed retry, goes to
     * handleWebViewCreationFailure.
     */
    private fun createWebViewSafely(): WebView? {
        val baseContext = getActivity() ?: getApplication()
        return try {
            WebView(baseContext)
        } catch (e: Resources.NotFoundException) {
            try {
                WebView(baseContext.createConfigurationContext(Configuration()))
            } catch (fallbackException: RuntimeException) {
                handleWebViewCreationFailure(fallbackException)
            }
        } catch (e: RuntimeException) {
            handleWebViewCreationFailure(e)
        }
    }

    /**
     * Returns null only when WebViewDataDirectoryHelper accepts the message as recoverable;
     * otherwise the exception propagates to the caller of show or initWebView.
     */
    private fun handleWebViewCreationFailure(e: RuntimeException): WebView? {
        if (WebViewDataDirectoryHelper.isRecoverableCreationFailure(e.message)) {
            // Skip the HTML dialog instead of crashing when the WebView data directory is locked.
            LogUtil.e(TAG, "skip html task dialog because WebView data directory is locked: ${e.message}")
            return null
        }
        throw e
    }
    /**
     * 弹出框
     */
    fun show(data: String, loadUrl: String) {
        // Only external calls reset the counter; startShow's own retry keeps the count.
        checkCount = 0
        if (AppUtils.isUiThread()) {
            startShow(data, loadUrl)
        } else {
            HANDLER.post {
                startShow(data, loadUrl)
            }
        }
    }

    /**
     * Tears down any old dialog, loads the URL and schedules a 2-second check. Normally
     * onPageFinished shows the dialog and cancels the check. If no dialog is showing after 2 s,
     * the check either retries startShow or forces the dialog open.
     */
    private fun startShow(data: String, loadUrl: String) {
        if (dialog != null && dialog!!.isShowing) {
            try {
                dialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // finishDialog posts the WebView's detach and closeCallback; clearing dialog here means
        // the checks below see no dialog.
        if (dialog != null) {
            jsFace.finishDialog()
            dialog = null
        }
        // With an empty URL the old dialog is still closed, but nothing is loaded and no check is
        // scheduled.
        if (TextUtils.isEmpty(loadUrl)) {
            return
        }
        if (checkLoadTask != null) {
            HANDLER.removeCallbacks(checkLoadTask!!)
            checkLoadTask = null
        }
        isLoadFinish = false
        // Nothing is scheduled when the WebView could not be created.
        val webView = getOrCreateWebView() ?: return
        webViewHelper.initSettingCache(webView, loadUrl, false)
        webView.addJavascriptInterface(jsFace, "android")
        setWebChromeClient(webView)
        setWebViewClient(webView, data, loadUrl)
        webView.loadUrl(loadUrl)
        // While the activity is finishing, the page still loads but no fallback is scheduled;
        // onPageFinished can still call showDialog, which then polls.
        if (AppUtils.isPageFinish(getActivity())) {
            return
        }
        if (checkCloseTask != null) {
            HANDLER.removeCallbacks(checkCloseTask!!)
            checkCloseTask = null
        }
        // checkLoadTask was nulled above, so this always builds a new Runnable that captures the
        // current data and loadUrl.
        if (checkLoadTask == null) {
            checkLoadTask = Runnable {
                if (dialog != null && dialog!!.isShowing) {
                    // 已经显示了弹框
                    if (checkLoadTask != null) {
                        HANDLER.removeCallbacks(checkLoadTask!!)
                        checkLoadTask = null
                    }
                    return@Runnable
                }
                // 未显示时先重试一次，再次未显示则直接弹出
                checkCount++
                if (checkCount < 2) {
                    startShow(data, loadUrl)
                } else {
                    // 直接显示弹框
                    this.webView?.loadUrl(loadUrl)
                    showDialog(data)
                }
            }
        }
        HANDLER.postDelayed(checkLoadTask!!, 2000)
    }

    private var checkCount = 0

    private fun setWebViewClient(webView: WebView, data: String, loadUrl: String) {
        webView.webViewClient = object : RenderProcessSafeWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Cancels both pending checks. A repeated finish, for example after an in-page
            // navigation, doesn't open a second dialog while one is showing.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                isLoadFinish = true
                webViewHelper.loadSuccess(loadUrl)
                if (checkCloseTask != null) {
                    HANDLER.removeCallbacks(checkCloseTask!!)
                    checkCloseTask = null
                }
                if (checkLoadTask != null) {
                    HANDLER.removeCallbacks(checkLoadTask!!)
                    checkLoadTask = null
                }
                if (dialog != null && dialog!!.isShowing) {
                    // 已经显示了弹框
                    return
                }
                // 记录弹框时间
                if (closeCallback != null) {
                    // The date is formatted as yyyy-MM-dd, so at most one distinct value is stored
                    // per day.
                    val dateTime: String = AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd")
                    SpUtils2.putString(SpKey.KEY_WEB_DIALOG_HOME, dateTime)
                }

                showDialog(data)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                error.errorCode
                error.description?.toString()
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel()
                error.primaryError
                error.toString()
            }
        }
    }

    private fun setWebChromeClient(webView: WebView) {
        webView.webChromeClient = HtmlTaskDialogWebChromeClient()
    }

    /**
     * While the activity is finishing, showDialog reposts itself every second until it can build a
     * fresh CustomDialog. It hands both the dialog and the WebView to jsFace before showing.
     */
    private fun showDialog(data: String) {
        val webView = this.webView ?: return
        val activity = getActivity()
        if (AppUtils.isPageFinish(activity)) {
            HANDLER.postDelayed({
                showDialog(data)
            }, 1000)
            return
        }
        if (themeId != 0) {
            dialog = CustomDialog(activity, themeId, "")
        } else {
            dialog = CustomDialog(activity)
        }
        dialog?.apply {
            jsFace.setDialog(this)
            jsFace.webView = webView
            // The same WebView moves between dialogs; finishDialog detaches it from its previous
            // parent first.
            setContentView(webView)
            cancelable()
            // 设置关闭时
            setCloseCallback {
                jsFace.finishDialog()
                dialog = null
            }
            show()
        }
        // 延迟1s发送data给js
        if (!TextUtils.isEmpty(data)) {
            HANDLER.postDelayed({
                if (!TextUtils.isEmpty(data)) {
                    callDataToJs(data)
                }
            }, 1000)
        }
    }

    /**
     * 充值成功
     */
    fun paySuccess() {
        // Notifies the page first and then closes the dialog, both in one main-thread message.
        HANDLER.post {
            webView?.loadUrl("javascript:paySuccess()")
            jsFace.closeDialog()
        }
    }
    /**
     * 充值失败
     */
    fun payFail(msg: String?) {
        HANDLER.post {
            // 转义后放入 JS 字符串
            val safeMsg = msg?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\n", "\\n")?.replace("\r", "\\r")
            webView?.loadUrl("javascript:payFail('$safeMsg')")
            jsFace.closeDialog()
        }
    }
    /**
     * 数据回传
     */
    private fun callDataToJs(data: String) {
        webView?.loadUrl("javascript:dataCallback($data)")
    }
    /**
     * These page hooks run on the main thread and do nothing when there is no WebView.
     */
    fun adjustSuccess() {
        HANDLER.post {
            webView?.loadUrl("javascript:adjustSuccess()")
        }
    }

    /**
     * Calls the same jumpToSuccess hook that jumpToAppPage calls when its check returns 1.
     */
    fun setPriceBackEvent() {
        HANDLER.post {
            webView?.loadUrl("javascript:jumpToSuccess()")
        }
    }

    inner class JsFace : MyJsFaceBase() {
        /**
         * Separate from the outer dialog field; finishDialog closes and clears only this one.
         */
        private var dialog: CustomDialog? = null
        var webView: WebView? = null

        fun setDialog(dialog: CustomDialog?) {
            this.dialog = dialog
        }

        /**
         * closePage, closeDialog, closeTestTo and gotItTo all just call finishDialog.
         */
        @JavascriptInterface
        fun closePage() {
            finishDialog()
        }
        @JavascriptInterface
        fun closeDialog() {
            finishDialog()
        }
        /**
         * The third EventRechargeSend value is 0 here and 1 in toPayDailyGiftPack. The source is
         * "htmlTaskDialog" unless extraInfo is given, in which case AppUtils.getHtmlRechargeSource
         * derives it.
         */
        @JavascriptInterface
        fun recharge(rechargeType: Int, type: Int) {
            EventBus.getDefault().post(EventRechargeSend(rechargeType, type, 0, "", "htmlTaskDialog"))
        }

        @JavascriptInterface
        fun recharge(rechargeType: Int, type: Int, extraInfo: String) {
            EventBus.getDefault().post(EventRechargeSend(rechargeType, type, 0, extraInfo, AppUtils.getHtmlRechargeSource(extraInfo)))
        }

        @JavascriptInterface
        fun toPayDailyGiftPack(rechargeType: Int, type: Int) {
            EventBus.getDefault().post(EventRechargeSend(rechargeType, type, 1, "", "htmlTaskDialog"))
        }

        @JavascriptInterface
        fun toPayDailyGiftPack(rechargeType: Int, type: Int, extraInfo: String) {
            EventBus.getDefault().post(
                EventRechargeSend(
                    rechargeType,
                    type,
                    1,
                    extraInfo,
                    AppUtils.getHtmlRechargeSource(extraInfo)
                )
            )
        }

        @JavascriptInterface
        fun closeTestTo() {
            finishDialog()
        }
        @JavascriptInterface
        fun gotItTo() {
            finishDialog()
        }
        @JavascriptInterface
        fun jumpCustomerPage() {
            AppUtil.startCustomerWeb()
        }

        /**
         * The dialog stays open; the page hears back through jumpToSuccess only when the check
         * returns 1.
         */
        @JavascriptInterface
        fun jumpToAppPage(jumpType: Int, jumpId: String?) {
            MyWebManager.jumpTask(
                getActivity(),
                jumpType,
                jumpId,
                false, helloPaiPaiPre,
                // 检测函数
                { result: Int ->
                    if (result == 1) {
                        webView?.loadUrl("javascript:jumpToSuccess()")
                    }
                })
        }

        /**
         * Closes the dialog before opening the page; a null URL only closes it.
         */
        @JavascriptInterface
        fun jumpToH5Page(jumpUrl: String?) {
            finishDialog()

            jumpUrl?.let {
                AppUtil.jumpToMyWebPage(getActivity(), jumpUrl, "", false)
            }

        }

        /**
         * The second EventPriceSetting value is 1 for chat and 2 for video; both target
         * Constants.chatUserId as converted by AppUtils.toLong.
         */
        @JavascriptInterface
        fun adjustPriceChat() {
            val item = EventPriceSetting(AppUtils.toLong(Constants.chatUserId), 1, null)
            EventBus.getDefault().post(item)
        }

        @JavascriptInterface
        fun adjustPriceVideo() {
            val item = EventPriceSetting(AppUtils.toLong(Constants.chatUserId), 2, null)
            EventBus.getDefault().post(item)
        }

        /**
         * Signing happens on the main thread only when a presenter exists and the id is non-empty;
         * FamilyBoxSignCallback receives the result.
         */
        @JavascriptInterface
        fun familyBoxSign(rewardActivityId: String?) {
            HANDLER.post {
                val activity = FamilyChatActivity()
                val presenter = activity.familyChatPresenter
                if (presenter != null && rewardActivityId.isNoEmpty()) {
                    presenter.executeFamilySign(rewardActivityId!!, FamilyBoxSignCallback(this))
                }
            }
        }
        @JavascriptInterface
        fun toUserInfoPage(userId: Int) {
            MFGT.gotoUserInfoActivity(getActivity(), userId.toLong(), "h5弹窗")
        }
        
        /**
         * 在礼物墙上发送礼物
         */
        @JavascriptInterface
        fun sendGiftOnGiftWall(
            receiverId: Long,
            receiverName: String,
            receiverAvatar: String,
            giftId: Int,
            giftCount: Int,
            tabType: Int,
            giftIcon: String
        ) {
            // 发送 EventBus 事件
            val event = FamilyGiftEvent(
                1,
                receiverId,
                receiverName,
                receiverAvatar,
                giftId,
                giftCount,
                tabType,
                giftIcon
            )
            // The dialog stays open after the gift event is posted.
            EventBus.getDefault().post(event)
        }
        
        /**
         * Posted because pages call it from a background thread. It detaches the WebView so the
         * next dialog can host it, closes and forgets the dialog, and posts closeCallback as a
         * later message. Errors from removeView are printed, not rethrown.
         */
        fun finishDialog() {
            HANDLER.post {
                val parent = webView?.parent
                if (parent is ViewGroup && webView != null) {
                    try {
                        parent.removeView(webView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                dialog?.closeDialog()
                dialog = null
                if (closeCallback != null) {
                    HANDLER.post{
                        closeCallback?.callback()
                    }
                }
            }
        }
    }
}
