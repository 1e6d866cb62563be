/*
 * Bridges an H5 page running in a WebView to the native app. The page calls the
 * @JavascriptInterface methods to close itself, open native screens, post EventBus events, start
 * payments, share content, sign in to the family chest, send love story drafts and delete or
 * restore an account. Results go back to the page as script strings passed to invokeJsFun on
 * mWebUiProxy, so the host must bind a proxy with setWebUiActionProxy first; until then every
 * callback and close request does nothing. WebView runs bridge methods off the UI thread, so
 * several methods post to ZyBaseAgent.HANDLER before touching activities, and payment results are
 * posted there before the page is notified. Shared state is written before the matching screen
 * opens: photoType is set before the album permission check, and LoveStoryUploadPageData is
 * cleared and then filled before LoveStoryUploadPage starts.
 */
package zyxd.fish.live.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.callenia.baselibrary.animation.gift.GiftAnimationQueue
import com.callenia.baselibrary.animation.gift.GiftAnimationTask
import com.callenia.baselibrary.animation.gift.GiftAnimationType
import com.callenia.baselibrary.bean.LoveStoryNotPassInfo
import com.callenia.baselibrary.bean.MyJsFaceBase
import com.callenia.baselibrary.bean.ResetAccountRequest
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.event.EventPriceSetting
import com.callenia.baselibrary.event.FamilyGiftEvent
import com.callenia.baselibrary.eventbus.EventRechargeSend
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.UploadState
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Cache
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.callback.CallbackWebAction
import com.callenia.baselibrary.base.IJsFace
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.bean.IMConversationBean
import com.daltavia.pins_common.event.FamilyEvent
import com.daltavia.pins_common.utils.PictureSelectorUtils
import com.daltavia.pins_conversation.repository.ConversationDaoRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.callback.RequestCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.manager.ChangeNetHelper
import zyxd.fish.live.manager.LoginManger
import zyxd.fish.live.manager.LoginOutManager
import zyxd.fish.live.manager.PayManager
import zyxd.fish.live.manager.WxAgent
import zyxd.fish.live.mvp.presenter.FindPresenter
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.activity.AnswerActivity
import zyxd.fish.live.ui.activity.CallActivity
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.ui.activity.LoginPageNew
import zyxd.fish.live.ui.activity.LoveStoryDetailWeb
import zyxd.fish.live.ui.activity.LoveStoryShareWeb
import zyxd.fish.live.ui.activity.LoveStoryUploadPage
import zyxd.fish.live.ui.activity.LoveStoryUploadPageData
import zyxd.fish.live.ui.activity.VerifyCentrePage
import zyxd.fish.live.ui.family.FamilyChatActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.HelloPaiPaiPre
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil

/**
 * @description H5界面与Android交互的类
 */
class CommonWebJsFace : MyJsFaceBase(),IJsFace {
    /**
     * Log tag for the love story and not-passed logging further down.
     */
    private val TAG = "CommonWebJsFace"
    /**
     * Built on the first jumpToAppPage call and then reused for every later jump from this bridge.
     */
    private val helloPaiPaiPre by lazy { HelloPaiPaiPre() }//延后加载
    /**
     * Each album entry point overwrites this before asking for permission, so if two requests are
     * made, the later one decides the value.
     */
    private var photoType = 0 //0, 普通相册; 1, 家族相册

    /**
     * Created lazily on the application context from KBaseAgent at the first ddGiftAnimTask call.
     * The same queue is reused afterwards, so animations sent one after another by the page line
     * up in one place.
     */
    private val giftAnimationQueue by lazy {
        GiftAnimationQueue(
            KBaseAgent.context
        )
    }
    /**
     * Link back to the hosting web UI. All uses go through ?., so anything the page triggers
     * before binding, or after the host sets null, has no effect and raises no error.
     */
    private var mWebUiProxy: CallbackWebAction? = null
    private val updateUserSettingPre by lazy { }
    /**
     * Called by the host to bind its UI actions. Passing null detaches the bridge from the page.
     */
    override fun setWebUiActionProxy(task: CallbackWebAction?) {
        mWebUiProxy = task
    }

    /**
     * Page-specific button name that only closes the page, just like closePage, close, closeDialog
     * and gotItTo.
     */
    @JavascriptInterface
    fun closeTestTo() {
        finishPage()
    }

    @JavascriptInterface
    fun gotItTo() {
        finishPage()
    }

    /**
     *内容：关闭页面
     */
    @JavascriptInterface
    fun closePage() {
        finishPage()
    }

    @JavascriptInterface
    fun close() {
        finishPage()
    }

    /**
     * Starts the family chat for the cached family group id with source code 3, then closes the H5
     * page. The close runs even when no activity is available to start from.
     */
    @JavascriptInterface
    fun gameExit() {
        //退出游戏 跳转至大家族
        MFGT.gotoFamilyChatActivityCheck(
            ZyBaseAgent.getActivity(),
            com.callenia.baselibrary.utils.CacheData.mFamilyGroupId,
            3
        )
        //关闭h5页面
        finishPage()
    }


    /**
     * 内容：关闭dialog webview
     */
    @JavascriptInterface
    fun closeDialog() {
        finishPage()
    }

    /**
     * Only asks the proxy to close the page. It starts no activity itself.
     */
    @JavascriptInterface
    fun jumpToMinePage() {
        finishPage()
    }

    /**
     *内容：跳转到下个对象聊天页
     */
    @JavascriptInterface
    fun jumpToChatNext() {
        // lifecycleScope exists only on AppCompatActivity, so any other top activity, or none,
        // makes this return without doing anything. The coroutine is cancelled if that activity is
        // destroyed before the query ends.
        val topActivity = ActivityUtils.getTopActivity()
        val asCompatActivity = topActivity as? AppCompatActivity ?: return
        asCompatActivity.lifecycleScope.launch {
            // Looks up the current user's most recent conversation. If there is none, the launch
            // ends quietly.
            val entity = ConversationDaoRepository.getInstance()
                .queryLatestConversation(AppAccountHelper.getUserId()) ?: return@launch
            // Parses the stored extra JSON on the Default dispatcher. A null extra, an empty
            // string or malformed JSON all give null, and the ?: return@launch below then skips
            // the chat.
            val conversationBean = withContext(Dispatchers.Default) {
                entity.run {
                    extraIM?.let { extra ->
                        val imConversationBean: IMConversationBean? =
                            if (extra.isEmpty()) null else try {
                                GsonFactory.getSingletonGson().fromJson<IMConversationBean>(
                                    extra, object : TypeToken<IMConversationBean>() {}.type
                                )
                            } catch (e: Exception) {
                                null
                            }
                        imConversationBean?.conversation
                    }
                }
            } ?: return@launch
            // Runs back on the lifecycleScope's main dispatcher after withContext returns. The
            // chat opens from the activity captured at call time, with the fixed source label
            // "H5链接跳转".
            IMNAgent.startChatActivity(
                topActivity,
                conversationBean.userID(),
                conversationBean.showName(),
                conversationBean.faceUrl(),
                "H5链接跳转"
            )
        }
    }

    /**
     * 内容：跳转app
     **/
    @JavascriptInterface
    fun jumpReturnAppPage() {
        //返回app处理 根据cacheData条件进入app
        if (CacheData.isanswer == true && CacheData.iswindow != true) {
            // Only an exact true passes these checks; false or null skips them. If isanswer and
            // iscall are both true and iswindow is not true, both screens start: the answer screen
            // first, then the call screen.
            val activity = ZyBaseAgent.getActivity()
            if (activity != null) {
                val intent = Intent(activity, AnswerActivity::class.java)
                intent.putExtra("fromEnter", "K")
                AppUtils.startActivity(ZyBaseAgent.getActivity(), intent, false)
            }
        }
        if (CacheData.iscall == true && CacheData.iswindow != true) {
            val contxt: Context? = ZyBaseAgent.getActivity()
            if (null != contxt) {
                val intent = Intent(contxt, CallActivity::class.java)
                AppUtils.startActivity(ZyBaseAgent.getActivity(), intent, false)
            }
        }
        //回退操作
        mWebUiProxy?.handleBackAction()
        finishPage()
    }

    /**
     * 功能：下载链接
     **/
    @JavascriptInterface
    fun DownloadLink(url: String?) {

        // A null url or a missing activity does nothing. Otherwise ACTION_VIEW with
        // CATEGORY_BROWSABLE hands the parsed URI to a browser or another app that accepts
        // browsable links; Uri.parse does not check the string.
        if (ZyBaseAgent.getActivity() != null && url != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            AppUtils.startActivity(ZyBaseAgent.getActivity(), intent, false)
        }
    }

    /**
     * 功能说明：title
     **/
    @JavascriptInterface
    fun title(title: String) {
        // Forwards the page's title text to the host unchanged, so it can show it.
        mWebUiProxy?.updateTitle(title)
    }

    /**
     *内容：跳转到客服页面
     */
    @JavascriptInterface
    fun jumpCustomerPage() {
        AppUtil.startCustomerWeb()
    }

    /**
     *内容：打开相册
     */
    @JavascriptInterface
    fun openPhotoAlbum() {
        // The album type is stored before the asynchronous permission flow starts. The gallery may
        // open later from a posted callback.
        photoType = 0
        openPhotoAlbumPermission()
    }

    /**
     *内容：家族APP 获取本地相册
     */
    @JavascriptInterface
    fun openPhotoAlbumFamily() {
        // Same permission and gallery path as openPhotoAlbum, with the family value 1 stored
        // instead.
        photoType = 1
        openPhotoAlbumPermission()
    }

    /**
     * 内容：H5发起充值
     **/
    @JavascriptInterface
    fun recharge(id: Int, type: Int) {
        // Two-argument form of the recharge request. It posts an empty extra string, the fixed
        // third value 0 and the source label "H5链接"; whoever subscribes to EventRechargeSend does
        // the actual payment.
        EventBus.getDefault().post(EventRechargeSend(id, type, 0, "", "H5链接"))
    }

    @JavascriptInterface
    fun recharge(id: Int, type: Int, extraInfo: String) {
        // Same event as the two-argument form, but with the page's extraInfo passed through as is.
        EventBus.getDefault().post(EventRechargeSend(id, type, 0, extraInfo, "H5链接"))
    }

    /**
     * 内容：领取积分
     **/
    @JavascriptInterface
    fun applyRewardsPoints() {
        // getDailySign may return null, and then nothing happens. Only a callback value of 1 opens
        // DailyRewardActivity; any other value leaves the page as it is.
        HomePageData.getDailySign()?.request {
            if (it == 1) {
                AppUtils.startActivity(ZyBaseAgent.getActivity(), DailyRewardActivity::class.java, false)
            }
        }
    }


    /**
     * 内容：跳转至充值页
     *code 1引导弹充值弹窗,其他跳转充值页
     **/
    @JavascriptInterface
    fun rechargePay(code: Int) {
        // Only code 1 shows the recharge dialog. Every other value, for example 0 or 2, opens the
        // recharge page instead.
        if (code == 1) {
            DialogUtil.showRechargeDialog("H5链接跳转")
        } else {
            MFGT.gotoEtcActivity("H5链接跳转")
        }
    }

    /**
     * 内容：跳转至充值页
     *code 1引导弹充值弹窗,其他跳转充值页
     **/
    @JavascriptInterface
    fun rechargePay(code: Int, url: String?) {
        if (code == 1) {
            // Unlike the one-argument form, the source label is worked out from the page URL by
            // AppUtils.getHtmlRechargeSource instead of being fixed text.
            DialogUtil.showRechargeDialog(AppUtils.getHtmlRechargeSource(url))
        } else {
            MFGT.gotoEtcActivity(AppUtils.getHtmlRechargeSource(url))
        }
    }

    @JavascriptInterface
    fun toPayDailyGiftPack(id: Int, type: Int) {
        // Uses the top activity when one exists and falls back to ZyBaseAgent's activity. The
        // result is posted to ZyBaseAgent.HANDLER before the page is told. Code 1 calls
        // paySuccess(); any other code calls payFail with the message.
        PayManager.requestGift(getActivity(), id, type, "") { msg, code ->
            ZyBaseAgent.HANDLER.post {
                if (code == 1) {
                    mWebUiProxy?.invokeJsFun("javascript:paySuccess()")
                } else {
                    // 转义后放入JS单引号字符串
                    val safeMsg = msg?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\n", "\\n")
                    mWebUiProxy?.invokeJsFun("javascript:payFail('" + safeMsg + "')")
                }
            }
        }
    }

    @JavascriptInterface
    fun toPayDailyGiftPack(id: Int, type: Int, extraInfo: String) {
        // Same flow as the two-argument form, with extraInfo passed through to requestGift instead
        // of an empty string.
        PayManager.requestGift(getActivity(), id, type, extraInfo) { msg, code ->
            ZyBaseAgent.HANDLER.post {
                if (code == 1) {
                    mWebUiProxy?.invokeJsFun("javascript:paySuccess()")
                } else {
                    // 转义后放入JS单引号字符串
                    val safeMsg = msg?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\n", "\\n")
                    mWebUiProxy?.invokeJsFun("javascript:payFail('" + safeMsg + "')")
                }
            }
        }
    }

    /**
     * 内容：从H5跳转到用户资料页
     **/
    @JavascriptInterface
    fun toUserInfoPage(userId: Int) {
        // The page sends an Int id; it is widened to Long for the profile screen, with the source
        // label "h5链接".
        MFGT.gotoUserInfoActivity(
            ZyBaseAgent.getActivity(),
            userId.toLong(),
            "h5链接"
        )
    }

    @JavascriptInterface
    fun toUserInfoPage(userId: Int, gender: Int) {
        //用户id，男女类型
        if (gender != CacheData.mSex) {
            toUserInfoPage(userId)
        }
    }

    /**
     * @param url          分享出去的网址
     * @param type         分享方式
     * @param title        分享出去的标题
     * @param content      分享出去的描述
     * @param image        分享出去的封面
     *内容：分享
     ***/
    @JavascriptInterface
    fun shareUrl(
        url: String,
        type: String,
        title: String,
        content: String,
        image: String
    ) {
        // The current user's id comes from this app's CacheData, while the nickname comes from the
        // base library's CacheData.
        MyWebManager.doShare(
            ZyBaseAgent.getActivity(),
            url, type, title, content, image, CacheData.mUserId,
            com.callenia.baselibrary.utils.CacheData.mNick
        )
    }

    /**
     * @param content  分享出去的文案描述
     *内容：分享文案
     ***/
    @JavascriptInterface
    fun shareTextToWxFriends(content: String) {
        // A text-only share with the fixed share type "2". The url, title and image are empty
        // strings, so only content carries data.
        MyWebManager.doShare(
            ZyBaseAgent.getActivity(), "", "2", "", content, "",
            CacheData.mUserId, com.callenia.baselibrary.utils.CacheData.mNick)
    }

    /**
     * @param imgBase64   分享图片
     * @param type        分享方式
     *内容：直接分享图片
     **/
    @JavascriptInterface
    fun shareImgBase64(imgBase64: String, type: String) {
        // The Base64 image data and the share type go to doShare2 unchanged.
        MyWebManager.doShare2(ZyBaseAgent.getActivity(), type, imgBase64)
    }

    @JavascriptInterface
    fun acceptUrl(imgUrl: String) {
    }

    /**
     * @param url          分享出去的网址
     * @param type         分享方式
     * @param title        分享出去的标题
     * @param content      分享出去的描述
     * @param image        分享出去的封面
     *内容：广告图分享
     ***/
    @JavascriptInterface
    fun shareUrlAdvertise(
        url: String,
        type: String,
        title: String,
        content: String,
        image: String
    ) {
        // Makes exactly the same doShare call as shareUrl. The two differ only in the name the
        // page uses.
        MyWebManager.doShare(
            ZyBaseAgent.getActivity(),
            url, type, title, content, image, CacheData.mUserId,
            com.callenia.baselibrary.utils.CacheData.mNick
        )
    }


    /**
     * 内容：登录方式跳转
     **/
    @JavascriptInterface
    fun jumpToLoginPage() {
        // Opens the login flow with mode 9 and the flag true.
        LoginManger.startActivity(ZyBaseAgent.getActivity(), 9, true)
    }

    /**
     * 内容：跳转到App页面，由 H5 传参
     **/
    @JavascriptInterface
    fun jumpToAppPage(pageType: Int, pageExtra: String?) {
        // Only a result of 1 tells the page, through jumpToSuccess(). Any other result gives the
        // page no feedback.
        MyWebManager.jumpTask(
            ZyBaseAgent.getActivity(),
            pageType,
            pageExtra,
            false,
            helloPaiPaiPre
        ) { ret ->
            if (ret == 1) {
                mWebUiProxy?.invokeJsFun("javascript:jumpToSuccess()")
            }
        }
    }

    /**
     * H5回调
     */
    @JavascriptInterface
    fun jumpToH5Page(h5Url: String) {
        // The page supplies the whole script string, for example javascript:foo(), and it is
        // handed to the host as is. An empty string is skipped.
        if (h5Url.isNotEmpty()) {
            mWebUiProxy?.invokeJsFun(h5Url)
        }
    }

    /**
     * 内容：调价（聊天）
     **/
    @JavascriptInterface
    fun adjustPriceChat() {
        // The chat peer's id is read from Constants.chatUserId and converted by AppUtils.toLong.
        // Mode 1 marks a chat price, and adjustPriceVideo sends 2 for voice or video.
        EventBus.getDefault().post(
            EventPriceSetting(AppUtils.toLong(Constants.chatUserId), 1, null)
        )
    }

    /**
     * 内容：调价（语音或视频）
     **/
    @JavascriptInterface
    fun adjustPriceVideo() {
        EventBus.getDefault().post(
            EventPriceSetting(AppUtils.toLong(Constants.chatUserId), 2, null)
        )
    }


    /**
     * Prefers the top activity that the utilcode library tracks and falls back to ZyBaseAgent's
     * current activity when it returns null.
     */
    private fun getActivity(): Activity {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            ?: ZyBaseAgent.getActivity()
    }

    /**
     * Every close entry point ends here. With no proxy bound, the page stays open.
     */
    private fun finishPage() {
        mWebUiProxy?.closePage()
    }

    /**
     * 内容：家族宝箱签到
     **/
    @JavascriptInterface
    fun familyBoxSign(userId: String?) {
        // The presenter is read from a new FamilyChatActivity instance on the handler thread.
        // Signing runs only when that presenter is not null and userId is not empty. Status 0
        // tells the page and then posts FamilyEvent.SignSuccess so family screens refresh; any
        // other status is ignored.
        ZyBaseAgent.HANDLER.post {
            val presenter = FamilyChatActivity().familyChatPresenter
            if (presenter != null && userId.isNoEmpty()) {
                presenter.executeFamilySign(userId!!, object : CallBackAny {
                    override fun onBack(status: Int, msg: String?, any: Any?) {
                        if (status == 0) {
                            //刷新页面
                            mWebUiProxy?.invokeJsFun("javascript:familyBoxSignSuccess()")
                            //通知家族刷新家族箱数据、签到状态
                            EventBusUtils.postEvent(FamilyEvent.SignSuccess())
                        }
                    }
                })
                Success(Unit)
            } else {
                OtherWise
            }
        }
    }

    /**
     * 内容：手机认证跳转
     **/
    @JavascriptInterface
    fun bindPhone() {
        // Opens the login flow in mode 1 with VerifyCentrePage as the source name.
        if (CacheData.verifyType == 1) {
            LoginManger.startActivity(
                ZyBaseAgent.getActivity(),
                1,
                true,
                false,
                "VerifyCentrePage"
            )
        } else {
            LoginManger.startActivity(
                ZyBaseAgent.getActivity(),
                1,
                true,
                false,
                "VerifyCentrePage"
            )
        }
    }

    /**
     * 内容：视频认证跳转
     **/
    @JavascriptInterface
    fun certerVideo() {
        // Opens VerifyCentrePage with the same flag true as jumpToVerifyInAppPage.
        AppUtils.startActivity(ZyBaseAgent.getActivity(), VerifyCentrePage::class.java, true)
    }

    /**
     * 微信授权
     */
    @JavascriptInterface
    fun wechatAuthor() {
        // If WeChat is not installed, the user only sees a toast. Otherwise wxlogin is set to 1
        // before the auth request goes out. The scope asks for user info access, and the SDK
        // returns the state string unchanged in its response.
        if (!WxAgent.isWXAppInstalled(ZyBaseAgent.getActivity())) {
            ToastUtil.showToast("您还未安装微信客户端！")
        } else {
            CacheData.wxlogin = 1
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            WxAgent.sendReq(ZyBaseAgent.getActivity(), req)
        }
    }

    @JavascriptInterface
    fun jumpToRealPersonVerifyPage() {
        AppUtil.startRealPersonPage()
    }

    @JavascriptInterface
    fun jumpToMineInfoPage() {
        // Opens MyInComeActivity with the flag true.
        AppUtils.startActivity(ZyBaseAgent.getActivity(), MyInComeActivity::class.java, true)
    }

    @JavascriptInterface
    fun jumpToVerifyInAppPage() {
        AppUtils.startActivity(ZyBaseAgent.getActivity(), VerifyCentrePage::class.java, true)
    }

    /**
     * Link跳转: 爱情故事列表入口
     **/
    @JavascriptInterface
    fun toStoryList(path: String, title: String) {
        // Starts the list page from ZyBaseAgent's activity, with the URL and title passed as the
        // webUrl and title extras.
        LogUtil.logLogic(TAG, "链接地址 投稿页面：$title path: $path")
        val intent = Intent(ZyBaseAgent.getActivity(), LoveStoryShareWeb::class.java)
        intent.putExtra("webUrl", path)
        intent.putExtra("title", title)
        ZyBaseAgent.getActivity().startActivity(intent)
    }

    /**
     * 功能：刷新详情
     **/
    @JavascriptInterface
    fun refreshDetailPage() {
        LogUtil.logLogic(TAG, "链接地址 投稿页面：刷新界面")
        // Only sets a flag that the upload page reads when it resumes. Nothing is reloaded here.
        LoveStoryUploadPageData.setRefreshOnResume(true)
    }

    /**
     *Link跳转: 打开投稿发布页
     **/
    @JavascriptInterface
    fun toStoryAdd(userId: String, friendId: String, storyType: Int) {
        LogUtil.logLogic(TAG, "链接地址：$userId" + "_" + friendId + "_" + storyType)
        val intent = Intent(ZyBaseAgent.getActivity(), LoveStoryUploadPage::class.java)
        // Maps storyType to the page title. For example, 3 gives 我们订婚了. Any unlisted value, such
        // as 0 or 5, falls back to 我们恋爱了, while setType below still stores the raw value.
        val title = when (storyType) {
            1 -> {
                "我们恋爱了"
            }

            2 -> {
                "我们约会了"
            }

            3 -> {
                "我们订婚了"
            }

            4 -> {
                "我们结婚了"
            }

            else -> {
                "我们恋爱了"
            }
        }
        // recycle clears the previous draft before the new values are set. Calling it after the
        // setters would wipe them. The two id strings are converted with AppUtils.toLong.
        LoveStoryUploadPageData.recycle()
        LoveStoryUploadPageData.setType(storyType)
        LoveStoryUploadPageData.setTitle(title)
        LoveStoryUploadPageData.setUserId(AppUtils.toLong(userId))
        LoveStoryUploadPageData.setFriendId(AppUtils.toLong(friendId))
        AppUtils.startActivity(ZyBaseAgent.getActivity(), intent, true)
    }

    /**
     * Link跳转: 打开爱情故事详情
     **/
    @JavascriptInterface
    fun loveStoryDetail(path: String, title: String?) {
        LogUtil.logLogic(TAG, "链接地址 投稿页面：$path")
        // title may be null and is put into the extras as it is.
        val intent = Intent(ZyBaseAgent.getActivity(), LoveStoryDetailWeb::class.java)
        intent.putExtra("webUrl", path)
        intent.putExtra("title", title)
        ZyBaseAgent.getActivity().startActivity(intent)
    }

    /**
     * 功能：点击未显示重发
     **/
    @JavascriptInterface
    fun notPassLoveStory(userId: Long, storyId: Long) {
        // A new draft may not replace one still being published, so a PUBLISH state only shows a
        // toast and nothing is fetched.
        if (LoveStoryUploadPageData.getUploadState() == UploadState.PUBLISH) {
            ToastUtil.showToast("当前有投稿正在发布，请稍后再试")
            return
        }
        LogUtil.logLogic(TAG, "未通过审核：$userId" + "_" + storyId)
        loadNotPassInfo(userId, storyId)
    }

    /**
     * 功能：获取未通过审核的投稿信息
     **/
    private fun loadNotPassInfo(userId: Long, storyId: Long) {
        // A failure shows the server message. A success is used only when the response is a
        // LoveStoryNotPassInfo; any other type is ignored without feedback.
        RequestManager.getLoveStoryNoPassInfo(storyId, object : RequestBack() {
            override fun onFail(msg: String, errCode: Int, reqId: Int) {
                super.onFail(msg, errCode, reqId)
                ToastUtil.showToast(msg)
            }

            override fun onSuccess(`object`: Any, msg: String, errCode: Int, reqId: Int) {
                super.onSuccess(`object`, msg, errCode, reqId)
                if (`object` is LoveStoryNotPassInfo) {
                    // The old draft is cleared, then filled from the response. The value of j
                    // picks the title with the same mapping as toStoryAdd and is stored as the
                    // type. A non-empty f turns on the video flag, and a and b become the user and
                    // friend ids.
                    LoveStoryUploadPageData.recycle()
                    run {
                        val level = `object`.j
                        val title = when (level) {
                            1 -> {
                                "我们恋爱了"
                            }
                            2 -> {
                                "我们约会了"
                            }
                            3 -> {
                                "我们订婚了"
                            }
                            4 -> {
                                "我们结婚了"
                            }
                            else -> {
                                "我们恋爱了"
                            }
                        }
                        // The story id comes from the page's request, not from the response.
                        LoveStoryUploadPageData.setStoryId(storyId)
                        LoveStoryUploadPageData.setNotPassInfo(`object`)
                        LoveStoryUploadPageData.setUploadVideo(!`object`.f.isNullOrEmpty())
                        LoveStoryUploadPageData.setType(`object`.j)
                        LoveStoryUploadPageData.setTitle(title)
                        LoveStoryUploadPageData.setUserId(`object`.a)
                        LoveStoryUploadPageData.setFriendId(`object`.b)
                    }
                    // The upload page starts only after all draft fields are set, so it reads a
                    // complete draft.
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), LoveStoryUploadPage::class.java, false)
                }
            }
        })
    }

    /**
     * 内容：确认注销，开始注销操作
     **/
    @JavascriptInterface
    fun sureToResetAccount(userId: Int, logoutReason: String) {
        // Ids of 0 or below and an empty or null reason stop the request with a toast before any
        // network call is made.
        if (userId <= 0) {
            ToastUtil.showToast("用户失效，请重新注销")
            return
        }
        if (TextUtils.isEmpty(logoutReason)) {
            ToastUtil.showToast("请至少选择一个注销理由")
            return
        }
        startSureResetAccount(userId.toLong(), logoutReason)
    }

    /**
     * 内容：注销撤回或者取消注销
     **/
    @JavascriptInterface
    fun cancelResetAccount() {
        // Only closes the page. No request is sent.
        finishPage()
    }

    /**
     * 功能：申请注销
     **/
    @JavascriptInterface
    fun applyLogout(userId: Int, logoutReason: String) {
        // Same checks as sureToResetAccount, with a different toast for a bad id, before the
        // application request is made.
        if (userId <= 0) {
            ToastUtil.showToast("用户失效，请退出页面重新走注销流程")
            return
        }
        if (TextUtils.isEmpty(logoutReason)) {
            ToastUtil.showToast("请至少选择一个注销理由")
            return
        }
        applyLogOut(userId.toLong(), logoutReason)
    }

    /**
     * 内容：撤销注销状态/取消账号注销
     **/
    @JavascriptInterface
    fun recalledLogout(userId: Int) {
        // An id of 0 or below stops here with a toast. Otherwise the restore request is sent.
        if (userId <= 0) {
            ToastUtil.showToast("用户失效，请退出页面重新走注销流程")
            return
        }
        recalledLogOut(userId.toLong())
    }

    /**
     * 内容：主要是H5家族礼物动画
     **/
    @JavascriptInterface
    fun ddGiftAnimTask(effectUrl: String) {
        // Animations are queued only while the current page is not finishing. Each task uses the
        // AUTO type, is marked as coming from JavaScript, and carries the page name so it is tied
        // to that screen.
        val page = ZyBaseAgent.getActivity()
        if (!AppUtils.isPageFinish(page)) {
            giftAnimationQueue.enqueue(
                GiftAnimationTask(
                    url = effectUrl, type = GiftAnimationType.AUTO,
                    pageName = AppUtils.getPageName(page), fromJs = true
                )
            )
        }
    }

    /**
     * 功能：更新家族礼物墙数据
     **/
    @JavascriptInterface
    fun sendGiftOnGiftWall(
        receiverId: Long,
        receiverName: String,
        receiverAvatar: String,
        sendReward: Int,
        convertSwitch: Int,
        roomId: Int,
        giftIcon: String
    ) {
        // The first value is the fixed 1. The other gift wall fields from the page are forwarded
        // unchanged in the order they were received.
        EventBus.getDefault().post(
            FamilyGiftEvent(
                1, receiverId, receiverName,
                receiverAvatar, sendReward, convertSwitch,
                roomId, giftIcon
            )
        )
    }

    /**
     * 功能：设置装扮
     **/
    @JavascriptInterface
    fun dressSet(
        userId: Int,
        dressName: String,
        dressId: Int,
        type: Int
    ) {
        // A failure shows the server message. A success calls successDress() on the page.
        RequestManager.dressSet(
            userId, dressName, dressId, type, object : RequestBack() {
                override fun onFail(msg: String, errCode: Int, reqId: Int) {
                    super.onFail(msg, errCode, reqId)
                    ToastUtil.showToast(msg)
                }

                override fun onSuccess(data: Any, msg: String, errCode: Int, reqId: Int) {
                    super.onSuccess(data, msg, errCode, reqId)
                    mWebUiProxy?.invokeJsFun("javascript:successDress()")
                }
            }
        )
    }

    /**
     *内容：申请权限
     */
    private fun openPhotoAlbumPermission() {
        // Posted to the handler so the permission UI starts from there instead of the bridge
        // thread. A null activity skips everything. The gallery opens only from the granted
        // callback.
        ZyBaseAgent.HANDLER.post {
            ZyBaseAgent.getActivity()?.apply {
                PermissionXUtil.check(this, {
                    openPhotoAlbumFun()
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     *内容：打开相册
     */
    private fun openPhotoAlbumFun() {
        // Opens a single-selection gallery on the current top activity. 188 is the request code
        // that activity sees when the picked result comes back.
        try {
            PictureSelectorUtils.openGallery(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .setSelectionMode(1) // 单选
                .setPermissionsInterceptListener(PicturePermissionListener())
                .forResult(188)
        } catch (e: Exception) {
            // Any exception while building or opening the picker is printed and shown to the user
            // as a toast instead of being thrown.
            e.printStackTrace()
            ToastUtil.showToast("打开相机异常")
        }
    }

    /**
     * 功能：真正的注销流程
     **/
    private fun startSureResetAccount(userId: Long, reason: String) {
        // On success, the local login data, the cached user id and age, and the saved nickname are
        // cleared before the login page opens. On failure, the error code goes to SettingUtil with
        // the message prefixed by 注销异常.
        FindPresenter().resetAccount(
            ZyBaseAgent.getActivity(),
            ResetAccountRequest(userId, reason), object : RequestCallback {
                override fun onSuccess(`object`: Any, msg: String, errCode: Int, reqId: Int) {
                    ToastUtil.showToast("账号注销成功")
                    LoginOutManager.clearData(ZyBaseAgent.getActivity())
                    CacheData.mUserId = 0
                    CacheData.mAge = ""
                    Cache.getInstance().save("myNickName", "")
                    val intent = Intent(ZyBaseAgent.getActivity(), LoginPageNew::class.java)
                    // NEW_TASK together with CLEAR_TASK starts the login page in a fresh task, so
                    // the screens from before the deletion are gone from the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    AppUtil.startLoginActivity(
                        ZyBaseAgent.getActivity(),
                        intent,
                        true,
                        7
                    )
                }

                override fun onFail(msg: String?, errCode: Int, reqId: Int) {
                    SettingUtil.errorCode(
                        errCode, ZyBaseAgent.getActivity(), "注销异常：$msg"
                    )
                }
            }
        )
    }

    /**
     * 功能：撤销注销
     **/
    private fun recalledLogOut(userId: Long) {
        // On success, a toast is shown and ChangeNetHelper.finish() is called. On failure, the
        // code and message go to SettingUtil.errorCode.
        RequestManager.recalledLogout(ZyBaseAgent.getActivity(), Test(userId), object : RequestBack() {
            override fun onSuccess(`object`: Any?, msg: String?, errCode: Int, reqId: Int) {
                ToastUtil.showToast("已撤销成功")
                ChangeNetHelper.finish()
            }

            override fun onFail(msg: String?, errCode: Int, reqId: Int) {
                SettingUtil.errorCode(errCode, ZyBaseAgent.getActivity(), msg!!)
            }
        })
    }

    /**
     * 功能：申请注销
     **/
    private fun applyLogOut(userId: Long, reason: String) {
        // On success, successRevoke() is called on the page. On failure, the code and message go
        // to SettingUtil.errorCode.
        RequestManager.applyLogout(
            ZyBaseAgent.getActivity(),
            ResetAccountRequest(userId, reason), object : RequestBack() {
                override fun onSuccess(`object`: Any?, msg: String?, errCode: Int, reqId: Int) {
                    mWebUiProxy?.invokeJsFun("javascript:successRevoke()")
                }

                override fun onFail(msg: String?, errCode: Int, reqId: Int) {
                    SettingUtil.errorCode(errCode, ZyBaseAgent.getActivity(), msg!!)
                }
            }
        )
    }
}
