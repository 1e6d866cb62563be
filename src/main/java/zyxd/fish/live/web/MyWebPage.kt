/*
 * Hosts an H5 page in a WebView built at runtime and bridges it to native features. Page scripts
 * call the Jsface object registered as "android", and the activity answers by evaluating
 * javascript: URLs such as paySuccess() or jumpToSuccess() in the same WebView. During onCreate
 * the view is built, the clients and bridge are installed, and then the intent's URL is loaded.
 * URLs that PackageInstallHelper treats as game URLs are served from a local HTTP server when the
 * offline package is complete, and from the network otherwise. Results from requests, payments,
 * image uploads and EventBus events flow back into the page through those javascript callbacks.
 */
package zyxd.fish.live.web

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.callenia.baselibrary.animation.gift.GiftAnimationQueue
import com.callenia.baselibrary.animation.gift.GiftAnimationTask
import com.callenia.baselibrary.animation.gift.GiftAnimationType
import com.callenia.baselibrary.bean.MyJsFaceBase
import com.callenia.baselibrary.bean.ResetAccountRequest
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.VideoConfig
import com.callenia.baselibrary.event.FamilyGiftEvent
import com.callenia.baselibrary.event.FamilyGiftWallSendEvent
import com.callenia.baselibrary.event.RechargeSuccessEvent
import com.callenia.baselibrary.event.SetPriceBackEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.manager.WebViewInitHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Cache
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient
import com.callenia.baselibrary.web.WebType
import com.callenia.baselibrary.web.game.LocalHttpServer
import com.callenia.baselibrary.web.game.OfflineH5Manager
import com.callenia.baselibrary.web.game.PackageInstallHelper
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.PictureSelectorUtils

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.LogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.RequestCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.manager.LoginManger
import zyxd.fish.live.manager.LoginOutManager
import zyxd.fish.live.manager.PayManager
import zyxd.fish.live.mvp.contract.UpdateUserSettingView
import zyxd.fish.live.mvp.presenter.FindPresenter
import zyxd.fish.live.mvp.presenter.UpdateUserSettingPre
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.activity.AnswerActivity
import zyxd.fish.live.ui.activity.CallActivity
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.ui.activity.HomePage
import zyxd.fish.live.ui.activity.LoginPageNew
import zyxd.fish.live.ui.activity.VerifyCentrePage
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.HelloPaiPaiPre
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils

/**
 * Serves as the UpdateUserSettingView for updateUserSettingPre, whose updateUserSettingBack
 * callback does nothing here.
 */
class MyWebPage : BasePage(), UpdateUserSettingView {

    /**
     * Created in initWebView rather than inflated, so it stays null until initView runs; every use
     * goes through ?. and is skipped while it is null.
     */
    var webView: WebView? = null
    private var titleTv: TextView? = null
    /**
     * Filled from the splashAdvertise extra. handleBackAction only acts on "Home" or "Login", and
     * runs its default answer/call routing only when this is empty.
     */
    private var backActivity = ""
    /**
     * Resolved once from the WEB_URL extra through AppUtil.getWebUrl. loadGameUrl, onPageFinished
     * and onBackPressed all read it, so it keeps the first URL even after the page navigates or
     * jumpToH5Page loads another.
     */
    private var loadUrl: String? = ""
    /**
     * Set when back() steps back in WebView history. After that, onReceivedTitle finishes the
     * activity if the title it receives is about:blank.
     */
    private var goBack = false
    /**
     * Set by jumpToAppPage when jumpTask reports 2, so that every later onResume reports push
     * state again; cleared in onDestroy.
     */
    private var isCheckPush = false
    private val TAG = "MyWebPage"
    /**
     * Reports push and location state. It is used in onCreate, onResume and jumpToAppPage and
     * destroyed in onDestroy.
     */
    private val updateUserSettingPre: UpdateUserSettingPre by lazy {
        UpdateUserSettingPre(this)
    }
    /**
     * Used only by onPageFinished to report a successful load. loadUrl and loadGameUrl build their
     * own WebViewInitHelper instances for cache settings.
     */
    private val webViewHelper : WebViewInitHelper by lazy{WebViewInitHelper()}

    /**
     * Plays the animations that the page requests through ddGiftAnimTask; it is released in
     * onDestroy before super.onDestroy.
     */
    private val giftAnimationQueue: GiftAnimationQueue by lazy {
        GiftAnimationQueue(applicationContext)
    }
    
    //图片类型：1 为家族举报图片，其他为普通举报图片
    private var photoType : Int=0
    /**
     * initView must follow setContentView, because initWebView adds the WebView into
     * containerNothing and initBaseView looks up topTitleView, both from this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useEventBus()
        setContentView(R.layout.threexdjy_activity_nothing_layout2)
        // Paired with PayManager.onResume and PayManager.onDestroy further down, so PayManager
        // sees the whole activity lifecycle.
        PayManager.onCreate()
        initView()
        // Push and location are each reported once at creation; push is reported again in onResume
        // only after isCheckPush has been set.
        updateUserSettingPre?.reportPush(this)
        updateUserSettingPre?.reportLocation(this)
    }

    override fun onResume() {
        super.onResume()
        PayManager.onResume()
        if (isCheckPush) {
            updateUserSettingPre?.reportPush(this@MyWebPage)
        }
    }

    /**
     * The clients and the bridge are installed before loadUrl, so the first page load already has
     * the loading overlay, title handling and the android object.
     */
    private fun initView() {
        // backActivity stays "" when the extra is missing or empty.
        if (!TextUtils.isEmpty(intent.getStringExtra("splashAdvertise"))) {
            backActivity = intent.getStringExtra("splashAdvertise") ?: ""
        }
        goBack = false
        initWebView()
        initBaseView()
        loadUrl = AppUtil.getWebUrl(intent.getStringExtra(CommonWeb.WEB_URL))
        // Only a WEB_TYPE equal to WebType.RECHARGE gives true. Any other type, including a
        // missing extra, gives false.
        val noLoadCAche = TextUtils.equals(intent.getStringExtra(CommonWeb.WEB_TYPE), WebType.RECHARGE.toString())
        setWebViewClient(webView)
        setWebChromeClient(webView)
        // Page scripts reach this object as window.android, and only its @JavascriptInterface
        // methods are callable from there.
        webView?.addJavascriptInterface(Jsface(), "android")
        loadUrl(loadUrl, noLoadCAche)
    }
    
    /**
     * 加载URL，自动识别是否为即构游戏
     * 逻辑：
     * 1. 判断是否为即构游戏URL
     * 2. 如果是即构游戏：已下载用本地，未下载用线上
     * 3. 如果不是即构游戏：直接加载原Url
     */
    fun loadUrl(webUrl: String?, noLoadCAche: Boolean) {
        // A null or empty URL leaves the WebView blank and shows no message.
        if (webUrl.isNullOrEmpty()) return
        
        val isGameUrl = PackageInstallHelper.isGameUrl(webUrl)
        
        if (isGameUrl) {
            log("加载即构游戏Url= $webUrl")
            // The game branch does not use webUrl; loadGameUrl reads the loadUrl field, so it
            // always loads the intent's URL.
            loadGameUrl()
        } else {
            log("加载原有Url= $webUrl")
            WebViewInitHelper().initSettingCache(webView, webUrl, noLoadCAche)
            webView?.loadUrl(webUrl)
        }
    }

    /**
     * 加载游戏URL（即构游戏专用）
     */
    private fun loadGameUrl() {
        val webUrl = loadUrl
        // For game pages the third argument of initSettingCache is always true, whatever the
        // WEB_TYPE.
        WebViewInitHelper().initSettingCache(webView, webUrl, true)
        WebViewInitHelper().enableGameOfflineSupport(webView)
        
        // 通过 OfflineH5Manager 判断是否所有离线包都已下载完整
        val allResourcesDownloaded = OfflineH5Manager.isAllResourcesDownloaded()
        
        // There are four outcomes. A complete package with index.html and a started server loads
        // from localhost. A failed server start, a missing index.html or an incomplete package
        // each fall back to the online URL, each with its own log label.
        if (allResourcesDownloaded) {
            // 已下载：使用本地离线包
            val gameUrl = PackageInstallHelper.getLocalRes()
            // 检查本地资源是否存在
            val indexFile = File(gameUrl, "index.html")
            if (indexFile.exists()) {
                // Only a positive returned port counts as success. A return of zero or less falls
                // back to the online URL.
                val port = LocalHttpServer.start(0, gameUrl)
                if (port > 0) {
                    // Built from getServerUrl, not from port, and the channel is appended as a
                    // query. The result is the server URL + "/index.html?channel=" + the channel
                    // value.
                    val localUrl = LocalHttpServer.getServerUrl() + "/index.html?channel=" + PackageInstallHelper.getJgChannelValue()
                    webView?.loadUrl(localUrl)
                    log("加载本地离线包（localhost）: $localUrl")
                } else {
                    loadOnlineGameUrl(webUrl, "服务器启动失败，加载线上")
                }
            } else {
                loadOnlineGameUrl(webUrl, "没离线包，兜底线上")
            }
        } else {
            loadOnlineGameUrl(webUrl, "没离线包，兜底线上")
        }
    }
    
    /**
     * A null url does nothing, and nothing is logged either.
     */
    private fun loadOnlineGameUrl(url: String?, logPrefix: String) {
        url?.let { 
            webView?.loadUrl(it)
            log("$logPrefix: $it")
        }
    }

    /**
     * Nothing is written unless ConfigValue.isOpenLog is set. isDebug true, the default, logs at
     * debug level; false logs at error level.
     */
    fun log(msg: String, isDebug: Boolean = true) {
        if (ConfigValue.isOpenLog) {
            if (isDebug) {
                LogUtil.d(TAG, msg)
            } else {
                LogUtil.e(TAG, msg)
            }
        }
    }

    inner class Jsface : MyJsFaceBase() {
        @JavascriptInterface
        fun gameExit() {
            // Opens the family chat check with the cached family group id and source value 4
            // (onBackPressed passes 5), then closes this page.
            MFGT.gotoFamilyChatActivityCheck(
                this@MyWebPage, com.callenia.baselibrary.utils.CacheData.mFamilyGroupId, 4
            )
            finishPage()
        }

        @JavascriptInterface
        fun DownloadLink(url: String?) {
            // Opens the URL in whatever app handles a browsable VIEW intent. Any exception thrown
            // here is printed and swallowed, so the page gets no failure signal.
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * closePage, closeDialog, jumpToMinePage, close and cancelResetAccount all just end in
         * finishPage. jumpReturnAppPage runs handleBackAction first.
         */
        @JavascriptInterface
        fun closePage() {
            finishPage()
        }

        @JavascriptInterface
        fun closeDialog() {
            finishPage()
        }

        @JavascriptInterface
        fun jumpReturnAppPage() {
            // When backActivity is empty, handleBackAction finishes on its own. In its Home or
            // Login branch it only starts that page, so finishPage is what closes this one.
            handleBackAction()
            finishPage()
        }

        @JavascriptInterface
        fun jumpToMinePage() {
            finishPage()
        }

        @JavascriptInterface
        fun close() {
            finishPage()
        }

        private fun finishPage() {
            finish()
        }

        @JavascriptInterface
        fun openPhotoAlbum() {
            // The value is stored on the activity before the permission check, and
            // compressorAdnUploadImage reads it after the picker returns: 0 selects img/report/, 1
            // selects client/family_report/.
            photoType=0
            openPhotoAlbumPermission()
        }
        @JavascriptInterface
        fun openPhotoAlbumFamily() {
            photoType=1
            openPhotoAlbumPermission()
        }

        @JavascriptInterface
        fun certerVideo() {
            AppUtils.startActivity(this@MyWebPage,VerifyCentrePage::class.java,true)
        }

        /**
         * The one-argument form always opens the profile with the "h5链接" source label. The
         * two-argument form below can skip it.
         */
        @JavascriptInterface
        fun toUserInfoPage(userId: Int) {
            MFGT.gotoUserInfoActivity(
                this@MyWebPage, userId.toLong(), "h5链接"
            )
        }

        /**
         * H5点击分享调用分组
         *
         * @param url         分享链接跳转H5地址
         * @param type        分享类型
         * @param title       分享标题
         * @param content     分享文本内容
         * @param image       分享图片路径
         */
        @JavascriptInterface
        fun shareUrl(
            url: String,
            type: String,
            title: String,
            content: String,
            image: String
        ) {
            // The page's fields are passed to doShare together with the current user's id and
            // nickname from zyxd CacheData.
            MyWebManager.doShare(
                this@MyWebPage,
                url,
                type,
                title,
                content,
                image,
                CacheData.mUserId,
                CacheData.mNick
            )
        }

        @JavascriptInterface
        fun shareTextToWxFriends(content: String) {
            // Uses a fixed type "2", fills only content, and leaves url, title and image empty.
            // The activity comes from ZyBaseAgent.getActivity() and the nickname from baselibrary
            // CacheData, not from the zyxd CacheData that shareUrl uses.
            MyWebManager.doShare(
                ZyBaseAgent.getActivity(),
                "",
                "2",
                "",
                content,
                "",
                CacheData.mUserId,
                com.callenia.baselibrary.utils.CacheData.mNick
            )
        }

        /**
         * H5跳转到用户个人页面
         *
         * @param userId 跳转到用户页面的id
         * @param logId  与当前用户性别相同时不跳转
         */
        @JavascriptInterface
        fun toUserInfoPage(userId: Int, logId: Int) {
            // Returns without navigating when logId equals the cached mSex; for example, logId 1
            // with mSex 1 does nothing, and logId 2 with mSex 1 opens the profile.
            if(logId == CacheData.mSex){
                return
            }
            MFGT.gotoUserInfoActivity(
                this@MyWebPage, userId.toLong(), "h5链接"
            )
        }


        /**
         * index is passed to PayManager as the goods id, and this overload sends an empty
         * extraInfo. The payment outcome reaches the page through savePayOrder.
         */
        @JavascriptInterface
        fun toPayDailyGiftPack(index: Int, payType: Int) {
            savePayOrder(index, payType, "")
        }

        @JavascriptInterface
        fun toPayDailyGiftPack(index: Int, payType: Int, extraInfo: String) {
            savePayOrder(index, payType, extraInfo)
        }

        @JavascriptInterface
        fun applyRewardsPoints() {
            // Nothing happens without a daily sign object. The reward page opens only when the
            // request callback reports 1; any other value is ignored.
            val dailySign = HomePageData.getDailySign() ?: return
            dailySign.request {
                if(it == 1){
                    AppUtils.startActivity(this@MyWebPage,DailyRewardActivity::class.java,false)
                }
            }
        }

        @JavascriptInterface
        fun jumpToLoginPage() {
            // The values 9 and true are passed through to LoginManger unchanged.
            LoginManger.startActivity(this@MyWebPage, 9, true)
        }

        /**
         * H5点击分享调用分组
         *
         * @param url         分享链接跳转H5地址
         * @param type        分享类型
         * @param title       分享标题
         * @param content     分享文本内容
         * @param image       分享图片路径
         */
        @JavascriptInterface
        fun shareUrlAdvertise(
            url: String,
            type: String,
            title: String,
            content: String,
            image: String
        ) {
            // Performs the same doShare call as shareUrl, with the current user's id and nickname.
            MyWebManager.doShare(
                this@MyWebPage,
                url,
                type,
                title,
                content,
                image,
                CacheData.mUserId,
                CacheData.mNick
            )
        }

        /**
         * H5点击注销账号后确认提交方法
         *
         * @param userId       用户id
         * @param logoutReason 注销理由
         */
        @JavascriptInterface
        fun sureToResetAccount(userId: Int, logoutReason: String) {
            // Checks run in order. A non-positive id shows a toast and stops before the reason is
            // checked, so an empty reason is only reported for a valid id.
            if (userId <= 0) {
                AppUtil.showToast(this@MyWebPage, "用户失效，请重新注销")
                return
            }
            if (TextUtils.isEmpty(logoutReason)) {
                AppUtil.showToast(this@MyWebPage, "请至少选择一个注销理由")
                return
            }
            startSureResetAccount(userId.toLong(), logoutReason)
        }

        @JavascriptInterface
        fun cancelResetAccount() {
            finishPage()
        }

        @JavascriptInterface
        fun setVisualConfig(info: String) {
           
            // Rejects an empty string and any JSON that Gson parses to null, such as the literal
            // null. Both show the same toast.
            if (TextUtils.isEmpty(info)) {
                AppUtil.showToast(ZyBaseAgent.getActivity(), "参数为空")
                return
            }
            val videoConfig = Gson().fromJson(info, VideoConfig::class.java) ?: run{
                AppUtil.showToast(ZyBaseAgent.getActivity(), "参数为空")
                return
            }

            // On success, the server's errMsg is shown as a toast on the main handler and the
            // page's successSetUp() is evaluated. On failure, SettingUtil.errorCode receives the
            // code and message.
            RequestManager.setVisualConfig(ZyBaseAgent.getActivity(),videoConfig,object : RequestBack() {
                    override fun onFail(obj: String?, code: Int, requestCode: Int) {
                        super.onFail(obj, code, requestCode)
                        SettingUtil.errorCode(
                            code,
                            this@MyWebPage,
                            obj!!,
                            true
                        )
                    }
                
                    override fun onSuccess(
                        obj: Any?,
                        errMsg: String?,
                        resultCode: Int,
                        requestCode: Int
                    ) {
                        super.onSuccess(obj, errMsg, resultCode, requestCode)
                        ZyBaseAgent.HANDLER.post {
                            AppUtil.showToast(
                                ZyBaseAgent.getActivity(),
                                errMsg
                            )
                        }
                        webView?.loadUrl("javascript:successSetUp()")
                    }
                })
        }

        /**
         * H5点击确认注销
         *
         * @param userId       用户id
         * @param logoutReason 注销理由
         */
        @JavascriptInterface
        fun applyLogout(userId: Int, logoutReason: String) {
            // Runs the same checks as sureToResetAccount with a different toast. On success,
            // applyLogOut only evaluates successRevoke() in the page and does not clear the
            // session.
            if (userId <= 0) {
                AppUtil.showToast(this@MyWebPage, "用户失效，请退出页面重新走注销流程")
                return
            }
            if (TextUtils.isEmpty(logoutReason)) {
                AppUtil.showToast(this@MyWebPage, "请至少选择一个注销理由")
                return
            }
            applyLogOut(userId.toLong(), logoutReason)
        }

        /**
         * 撤销注销
         */
        @JavascriptInterface
        fun recalledLogout(userId: Int) {
            // Only the id is checked. On success, recalledLogOut shows a toast and finishes the
            // activity.
            if (userId <= 0) {
                AppUtil.showToast(this@MyWebPage, "用户失效，请退出页面重新走注销流程")
                return
            }
            recalledLogOut(
                userId.toLong()
            )
        }

        /**
         * H5点击分享调用分组，上传base64图片
         *
         * @param imgBase64   分享图片路径Base64
         * @param type        分享类型
         */
        @JavascriptInterface
        fun shareImgBase64(imgBase64: String, type: String) {
            // The base64 string goes to doShare2 as is; it is not decoded or checked here.
            MyWebManager.doShare2(
                this@MyWebPage,
                type,
                imgBase64
            )
        }

        /**
         * H5跳转联系客服
         */
        @JavascriptInterface
        fun jumpCustomerPage() {
            AppUtil.startCustomerWeb()
        }

        //H5调用：1 弹出充值弹窗，其他跳转充值页面
        @JavascriptInterface
        fun rechargePay(h5PayTh: Int) {
            // 1 opens the recharge dialog, and any other value, including 0, opens the recharge
            // activity. Both use the fixed source label.
            when (h5PayTh) {
                1 -> {
                    DialogUtil.showRechargeDialog("充值：H5链接")
                }
                else -> {
                    MFGT.gotoEtcActivity("充值：H5链接")
                }
            }
        }

        /**
         * H5跳转充值页面
         *
         * @param h5PayTh       1 弹出充值弹窗，其他跳转充值页面
         * @param h5PayPosition 充值来源
         */
        @JavascriptInterface
        fun rechargePay(h5PayTh: Int, h5PayPosition: String?) {
            // Same branching as the one-argument overload, but the source label comes from mapping
            // h5PayPosition through getHtmlRechargeSource.
            when (h5PayTh) {
                1 -> {
                    DialogUtil.showRechargeDialog(AppUtils.getHtmlRechargeSource(h5PayPosition))
                }
                else -> {
                    MFGT.gotoEtcActivity(AppUtils.getHtmlRechargeSource(h5PayPosition))
                }
            }
        }

        /**
         * H5跳转普通页面
         */
        @JavascriptInterface
        fun jumpToAppPage(jumpType: Int, departValue: String?) {
            // jumpTask reports a code back. 1 makes the page run jumpToSuccess(), 2 sets
            // isCheckPush so the next onResume reports push state, 3 reports location at once, and
            // any other code is ignored.
            MyWebManager.jumpTask(this@MyWebPage,jumpType,departValue,false,helloPaiPaiPre){
                when(it){
                    1 -> {
                        webView?.loadUrl("javascript:jumpToSuccess()")
                    }
                    2 -> {
                        isCheckPush = true
                    }
                    3 -> {
                        updateUserSettingPre?.reportLocation(this@MyWebPage)
                    }
                }
            }


        }

        @JavascriptInterface
        fun jumpToH5Page(url: String?) {
            // Loads the new URL after 500 ms through postDelay, and a null url does nothing. The
            // loadUrl field keeps the first URL, so onBackPressed and onPageFinished still see the
            // original.
            postDelay(500L) {
                url?.let { webView?.loadUrl(it)
                }
            }
        }

        @JavascriptInterface
        fun ddGiftAnimTask(effectUrl: String) {
            // Queues an AUTO-typed animation tagged fromJs with this page's name. Ordering and
            // playback are left to GiftAnimationQueue.
            giftAnimationQueue.enqueue(
                GiftAnimationTask(
                    url = effectUrl,
                    type = GiftAnimationType.AUTO,
                    pageName = AppUtils.getPageName(this@MyWebPage),
                    fromJs = true
                )
            )
        }

        /**
         * 礼物墙送礼，转发为 FamilyGiftEvent
         */
        @JavascriptInterface
        fun sendGiftOnGiftWall(
            outfitId: Long,
            receiverName: String,
            receiverAvatar: String,
            userId: Int,
            receiveId: Int,
            receiveName: Int,
            giftIcon: String
        ) {
            // Posts with a first argument of 1. This class does not subscribe to FamilyGiftEvent;
            // it only handles FamilyGiftWallSendEvent, where isSuccess true runs jumpToSuccess().
            EventBus.getDefault().post(
                FamilyGiftEvent(
                    1,
                    outfitId,
                    receiverName,
                    receiverAvatar,
                    userId,
                    receiveId,
                    receiveName,
                    giftIcon
                )
            )
        }

        @JavascriptInterface
        fun dressSet(outfitId : Int, dressName : String, remindType : Int, dressResult : Int){
                // Failure shows the server message as a toast; success evaluates successDress() in
                // the page.
                RequestManager.dressSet(outfitId,dressName,remindType, dressResult,object : RequestBack(){
                    override fun onFail(
                        obj: String,
                        code: Int,
                        requestCode: Int
                    ) {
                        super.onFail(obj, code, requestCode)
                        AppUtil.showToast(this@MyWebPage,obj)
                    }

                    override fun onSuccess(
                        obj: Any,
                        errMsg: String,
                        resultCode: Int,
                        requestCode: Int
                    ) {
                        super.onSuccess(obj, errMsg, resultCode, requestCode)
                        webView?.loadUrl("javascript:successDress()")
                    }
                })
        }

        // H5回调，无需处理
        @JavascriptInterface
        fun acceptUrl(imgUrl: String) {
        }
    }

    /**
     * The result is posted to the main handler. isSuccess 1 evaluates paySuccess(), and any other
     * value evaluates payFail with the message.
     */
    private fun savePayOrder(goodId: Int, payType: Int, extraInfo: String) {
        PayManager.requestGift(
            this,
            goodId,
            payType,
            extraInfo
        ) { msg,
            isSuccess ->
            ZyBaseAgent.HANDLER.post {
                if (isSuccess == 1) {
                    webView?.loadUrl("javascript:paySuccess()")
                } else {
                    // Gson turns msg.toString() into a quoted, escaped JSON string. A message
                    // canceled becomes payFail("canceled"), so quotes in the text cannot break the
                    // call.
                    webView?.loadUrl("javascript:payFail(${Gson().toJson(msg.toString())})")
                }
            }
        }
    }


    /**
     * 开始确认注销账号
     *
     * @param userId 注销ID
     */
    private fun startSureResetAccount(
        userId: Long,
        logoutReason: String
    ) {
        // On success: clear login data, zero mUserId, blank age and the cached myNickName, then
        // open LoginPageNew. The intent carries NEW_TASK and CLEAR_TASK, which Android uses to
        // clear the existing task when starting it.
        FindPresenter().resetAccount(
            this, ResetAccountRequest(
                userId,
                logoutReason
            ), object : RequestCallback {
                override fun onSuccess(
                    data: Any,
                    errMsg: String,
                    resultCode: Int,
                    requestCode: Int
                ) {
                    AppUtil.showToast(this@MyWebPage, "账号注销成功")
                    LoginOutManager.clearData(this@MyWebPage)
                    CacheData.mUserId = 0
                    CacheData.mAge = ""
                    Cache.getInstance().save("myNickName", "")
                    val intent = Intent(
                        this@MyWebPage,
                        LoginPageNew::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    AppUtil.startLoginActivity(this@MyWebPage, intent, true, 7)
                }

                override fun onFail(
                    errMsg: String?,
                    resultCode: Int,
                    requestCode: Int
                ) {
                    // Failures go to SettingUtil.errorCode with the server text after a fixed
                    // prefix; no local state is changed.
                    SettingUtil.errorCode(
                        resultCode,
                        this@MyWebPage,
                        "注销异常：$errMsg"
                    )
                }
            }
        )
    }

    /**
     * Steps back in WebView history when it can and records goBack. handleBackAction runs only
     * once history is exhausted.
     */
    private fun back() {
        if (webView != null && webView?.canGoBack() == true) {
            goBack = true
            webView?.goBack()
        } else {
            handleBackAction()
        }
    }

    override fun onBackPressed() {
        // When the first URL contains "amiyosz", back never walks history. It evaluates
        // AmiyouSDK.exitGameForce() in the page and opens the family chat check with value 5; this
        // method itself does not finish.
        if ((loadUrl ?: "").contains("amiyosz")) {
            webView?.loadUrl("javascript:AmiyouSDK.exitGameForce()")
            MFGT.gotoFamilyChatActivityCheck(
                this, com.callenia.baselibrary.utils.CacheData.mFamilyGroupId, 5
            )
        } else {
            back()
        }
    }

    private fun initWebView() {
        val act = this
        // If building it with the activity throws Resources.NotFoundException, it is retried once
        // with a context made from a default Configuration. Other exceptions propagate out of
        // onCreate.
        webView = try {
            WebView(act)
        } catch (err: Resources.NotFoundException) {
            WebView(act.createConfigurationContext(Configuration()))
        }
        // Added to fill containerNothing in both directions.
        findViewById<LinearLayout>(R.id.containerNothing)
            .addView(webView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))

    }

    /**
     * The back button starts hidden; onReceivedTitle shows it once a short title arrives. A click
     * runs back(), the same path as a non-game hardware back.
     */
    private fun initBaseView() {
        val topView: View? = findViewById<View>(R.id.topTitleView)
        titleTv = topView?.findViewById<TextView?>(R.id.topViewTitle)
        val backView = topView?.findViewById<RelativeLayout?>(R.id.topViewBack)
        backView?.gone()
        backView?.setOnClickListener { back() }

    }

    private fun setWebViewClient(webView: WebView?) {
        // The loading overlay opens on every page start. It is closed on finish, on a load error,
        // on an SSL error, and again by the chrome client at 100% progress.
        webView?.webViewClient = object : RenderProcessSafeWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                MyLoadViewManager.show(this@MyWebPage)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                MyLoadViewManager.close()
                // loadSuccess receives the intent URL held in loadUrl, not the url of the page
                // that just finished.
                webViewHelper.loadSuccess(loadUrl)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                var errorCode = 0
                var errorMsg = ""
                if (error != null) {
                    errorCode = error.errorCode
                    if (error.description != null) {
                        errorMsg = error.description.toString()
                    }
                }
                MyLoadViewManager.close()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Every SSL error cancels the load, so a page with a certificate problem never
                // loads; the overlay is closed afterward.
                handler?.cancel()
                error?.let {
                    it.primaryError
                    error.toString()
                }
                MyLoadViewManager.close()
            }
        }
    }

    private fun setWebChromeClient(webView: WebView?) {
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onJsPrompt(
                view: WebView,
                url: String,
                message: String,
                defaultValue: String,
                result: JsPromptResult
            ): Boolean {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    val topView = findViewById<View>(R.id.topTitleView)
                    val statusView = findViewById<View>(R.id.statusBarEmpty)
                    // Titles containing http, or 15 or more characters long, hide the title bar
                    // and status spacer; a 20-character title, for example, hides both. Shorter
                    // titles show the bar and back button and set the text.
                    if ((title.contains("http") || title.length >= 15)) {
                        topView.gone()
                        statusView.gone()
                    } else {
                        // about:blank has 11 characters and no http, so it reaches this branch. It
                        // finishes the activity only after back() has set goBack.
                        if (goBack && "about:blank" == title) {
                            finish()
                        } else {
                            statusView.visible()
                            topView.visible()
                            topView?.findViewById<View>(R.id.topViewBack).visible()
                            if (titleTv != null) {
                                titleTv?.text = title
                            }
                        }

                    }
                }
            }

            // Progress 100 closes the overlay too, in case onPageFinished runs later or not at
            // all.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                LogUtils.d("网页加载进度：$newProgress%")
                //加载完成
                if (newProgress == 100) {
                    MyLoadViewManager.close()
                }
            }

            // Returning true marks each console message as handled by this client. The text is
            // written through log, so it only appears when isOpenLog is set.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // 打印游戏可能出现的错误
                log("GameJS_console: [${consoleMessage?.messageLevel()}] + " +
                    "${consoleMessage?.message()}(" +
                    "${consoleMessage?.sourceId()}:${consoleMessage?.lineNumber()})")
                return true
            }

        }
    }

    /**
     * The EventBus handlers run on the main thread and each forwards a native result to the page.
     * A price refresh runs jumpToSuccess(), and any other value of isRefresh is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPriceBackEvent(event: SetPriceBackEvent) {
        if (event.isRefresh) {
            webView?.loadUrl("javascript:jumpToSuccess()")
        }
    }

    /**
     * Runs successPay() for every recharge success event, including a null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: RechargeSuccessEvent?) {
        webView?.loadUrl("javascript:successPay()")
    }

    /**
     * Handles the gift-wall result that follows sendGiftOnGiftWall; only isSuccess true reaches
     * the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyGiftWallSendEvent(event:FamilyGiftWallSendEvent){
        if (event.isSuccess) {
            webView?.loadUrl("javascript:jumpToSuccess()")
        }
    }

    /**
     * Passed into MyWebManager.jumpTask by jumpToAppPage and created on first use there.
     */
    private val helloPaiPaiPre by lazy { HelloPaiPaiPre() }
    
    /**
     * Posted to the main handler, since both callers are bridge methods running off the main
     * thread. The gallery opens only after PermissionXUtil reports WRITE_EXTERNAL_STORAGE granted.
     */
    private fun openPhotoAlbumPermission(){
        ZyBaseAgent.HANDLER.post{ PermissionXUtil.check(this,{openPhotoAlbumFun()},"android.permission.WRITE_EXTERNAL_STORAGE")}
    }
    
    private fun openPhotoAlbumFun() {
        
        try {
            // Single-selection gallery using request code 188, which onActivityResult matches. If
            // opening it throws, a toast is shown and nothing is uploaded.
            PictureSelectorUtils.openGallery(this)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setPermissionsInterceptListener(PicturePermissionListener())
                .forResult(188)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AppUtil.showToast(
                this,
                "打开相机异常"
            )
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with code 188 is handled. An empty selection or an empty path list
        // returns silently; otherwise only the first path is compressed and uploaded.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val result = PictureSelector.obtainSelectorList(data)
                    if (result.isNullOrEmpty()) return
                    val localPathAndroidQ = PictureSelectorUtils.getPhotoLocalPath(result)
                    if (localPathAndroidQ.isNullOrEmpty()) return
                    
                    compressorAdnUploadImage(localPathAndroidQ[0])
                }
                
            }
        }
    }
    
    
    private fun compressorAdnUploadImage(filePath: String){
        // photoType picks the remote folder: 1 gives client/family_report/, and any other value
        // gives img/report/.
        val reportPath = if (photoType==1) "client/family_report/" else "img/report/"

        // Compression and upload run in a coroutine. If the compressed file is null, the flow ends
        // with no message to the user or page.
        GlobalScope.launch {
            AppUtil.compressImage(filePath) { file ->
                if (file != null) {
                    // The file is named from System.currentTimeMillis() plus .png and uploaded
                    // under the current user id.
                    UploadUtils.upload(
                        reportPath,
                        "${System.currentTimeMillis()}.png",
                        file.absolutePath,
                        1,
                        object : UploadListener{
                            override fun uploadSuccess(fileName: String, bucket: Int) {
                                // The full URL is the source domain, the folder, the user id, an
                                // underscore and the uploaded name. User 123 with fileName x.png
                                // gives domain + "img/report/123_x.png".
                                val fullImageUrl =
                                    (DataUtil.getSourceDomain(this@MyWebPage) + reportPath +
                                            CacheData.mUserId + "_" + fileName )
                                paramsToWebView(fullImageUrl)
                            }
                            
                            override fun uploadProgress(loaded: Long, totalSize: Long) {}
                            
                            override fun uploadFail(
                                errMsg: String
                            ) {
                                // Upload errors are only shown as a toast on the main handler; the
                                // page receives no acceptUrl call.
                                ZyBaseAgent.HANDLER.post {
                                    AppUtil.showToast(this@MyWebPage, errMsg)
                                }
                            }
                        },
                        this@MyWebPage,
                        CacheData.mUserId
                    )
                }
            }
        }
    }


    /**
     * Evaluates the page's acceptUrl with the URL inside single quotes, posted to
     * ZyBaseAgent.HANDLER before touching the WebView.
     */
    internal fun paramsToWebView(imgUrl: String) {
        val imgToWebStr = "javascript:acceptUrl('$imgUrl')"
        ZyBaseAgent.HANDLER.post { webView?.loadUrl(imgToWebStr) }
    }

    /**
     * Every return from the stopped state evaluates close() in the page.
     */
    override fun onRestart() {
        super.onRestart()
        webView?.loadUrl("javascript:close()")
    }

    private fun handleBackAction() {
        val activity = this@MyWebPage

        // With backActivity set, only Home or Login start a page, and this method does not finish;
        // any other value does nothing.
        if (!TextUtils.isEmpty(backActivity)) {
            //判断是否有需要跳转的页面
            if ("Home" == backActivity) {
                AppUtils.startActivity(activity, HomePage::class.java,true)
            } else if ("Login" == backActivity) {
                AppUtil.startLoginActivity(activity, null, true, 0)
            }


        } else {
            // Without a backActivity, the answer and call screens reopen when their flags are set
            // and iswindow is false. Both can start in one call, and the page then finishes.
            if (CacheData.isanswer && !CacheData.iswindow) {
                val intent = Intent(activity, AnswerActivity::class.java)
                intent.putExtra("fromEnter", "K")
                startActivity(intent)
            }
            if (CacheData.iscall && !CacheData.iswindow) {
                val intent = Intent(activity, CallActivity::class.java)
                startActivity(intent)
            }
            finish()
        }

    }

    /**
     * The gift queue and local server are released before super, even when no game page started
     * the server. After the WebView is destroyed, its parent container is emptied.
     */
    override fun onDestroy() {
        giftAnimationQueue.release()// 释放礼物动画
        LocalHttpServer.stop()  // 清理HTTP服务器资源
        super.onDestroy()
        webView?.destroy()
        PayManager.onDestroy()
        isCheckPush = false
        updateUserSettingPre.onDestroy()
        if (webView?.parent is ViewGroup) {
            (webView?.parent as ViewGroup).removeAllViews()
        }
    }

    /**
     * 申请注销
     */
    private fun applyLogOut(userId: Long, logoutReason: String) {
        // Success only evaluates successRevoke() in the page, and failure goes to
        // SettingUtil.errorCode; no local state changes either way.
        RequestManager.applyLogout(this,
                ResetAccountRequest(userId, logoutReason),
                object: zyxd.fish.live.request.RequestBack() {
                    override fun onFail(obj: String?, code: Int, requestCode: Int) {
                        SettingUtil.errorCode(
                            code,
                            this@MyWebPage,
                            obj!!
                        )
                    }

                    override fun onSuccess(data: Any?, errMsg: String?, resultCode: Int, requestCode: Int) {
                        webView?.loadUrl("javascript:successRevoke()")
                    }
                })
    }

    /**
     * 撤销注销
     */
    private fun recalledLogOut(userId: Long) {
        // The request body is Test(userId). On success a toast is shown and the activity finishes;
        // failures go to SettingUtil.errorCode.
        RequestManager.recalledLogout(this,
                Test(userId),
                object: zyxd.fish.live.request.RequestBack() {
                    override fun onFail(obj: String?, code: Int, requestCode: Int) {
                        SettingUtil.errorCode(
                            code,
                            this@MyWebPage,
                            obj!!
                        )
                    }
                    
                    override fun onSuccess(data: Any?, errMsg: String?, resultCode: Int, requestCode: Int) {
                        AppUtil.showToast(this@MyWebPage, "已撤销成功")
                        finish()
                    }
                })
    }

    /**
     * Required by UpdateUserSettingView; responses to the push and location reports are not
     * handled here.
     */
    override fun updateUserSettingBack() {
    }

}
