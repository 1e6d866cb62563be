/*
 * Implements IAppService so that modules which only see the interface can open this app's screens,
 * dialogs, calls and share actions. Most methods pass their arguments straight to MFGT, IMNAgent,
 * AppUtil or a web helper, or start an Activity with an explicit Intent. A few methods choose a
 * route. sayHello picks a HelloPaiPaiPre call by the account's sex value, and the notification
 * entry picks splash or home by whether a HomePage exists. Methods that act on the foreground page
 * first check it with AppUtils.isPageFinish and return early if it is finished. Five helpers are
 * built lazily and reused, while the others are created on each call.
 */
package zyxd.fish.live.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.dialog.RechargeFirstWebDialog
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.SoundPoolUtils
import com.tencent.imsdk.conversation.SystemMessageHelper
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_mine.bean.GlobalShareMsgBean
import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.dialog.OneYuanNewbieTasksDialog
import zyxd.fish.live.function.video.VideoCallNavigationCoordinator
import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.manager.ConversationFraHelper
import zyxd.fish.live.mvp.presenter.GuideDialogPre
import zyxd.fish.live.page.NotifyMsgPage
import zyxd.fish.live.page.SecretaryPage
import zyxd.fish.live.ui.activity.AccostAideManActivity
import zyxd.fish.live.ui.activity.Accost_AideActivity
import zyxd.fish.live.ui.activity.CallRecordsActivity
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.ui.activity.EditMyInfoPage
import zyxd.fish.live.ui.activity.FateAngelSetActivity
import zyxd.fish.live.ui.activity.HomePage
import zyxd.fish.live.ui.activity.RealPersonVerifyActivity
import zyxd.fish.live.ui.activity.SplashActivity
import zyxd.fish.live.ui.activity.VerifyCentrePage
import zyxd.fish.live.ui.activity.VipMemberCenterActivity
import zyxd.fish.live.ui.activity.visiterActivity
import zyxd.fish.live.ui.family.FamilyHomePresenter
import zyxd.fish.live.ui.fragment.HomeFraTopMenuHelper
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.HelloPaiPaiPre
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.ShareUtils
import zyxd.fish.live.web.HtmlTaskDialogWeb
import zyxd.fish.live.web.WebChatGiftHelper

/**
 * Holds no state except the lazily built helpers below, so every method can be called in any order
 * and as often as needed.
 */
class AppModuleService : IAppService {

    /**
     * Each lazy helper is built on its first use, and the same instance then serves every later
     * call to this service object, so any state kept inside it carries over between calls.
     */
    private val guideJump: GuideDialogPre by lazy { GuideDialogPre() }
    private val helloPaiPaiPre : HelloPaiPaiPre by lazy { HelloPaiPaiPre() }
    private val homeTopMenuHelper : HomeFraTopMenuHelper by lazy { HomeFraTopMenuHelper() }
    private val rechargeWebHelper : RechargeFirstWebDialog by lazy { RechargeFirstWebDialog() }
    private val familyPresenter : FamilyHomePresenter by lazy { FamilyHomePresenter() }

    override fun showChatGiftDialog(
        activity: Activity,
        toId: Long,
    ) {
        WebChatGiftHelper.show(activity, toId)
    }

    override fun sendC2CGift(
        activity: Activity,
        toId: Long,
        giftId: Int,
        giftCount: Int,
    ) {
        WebChatGiftHelper.send(activity, toId, giftId, giftCount)
    }

    override fun sayHello(
        toId: Long,
        source: String,
        jumpUrl: String,
        callback: ((success: Boolean) -> Unit)?,
    ) {
        // A sex value of 0 goes through paiPaiBack and every other value goes through helloBack.
        // In both branches the caller's optional callback receives true only for result code 0.
        // For example, code 0 gives true and code 3 gives false. Only the first branch also
        // vibrates, and only on success.
        if (AppAccountHelper.getUserSex() == 0) {
            helloPaiPaiPre.paiPaiBack(
                toId,
                source,
                jumpUrl,
                object : CallBackAny {
                    override fun onBack(
                        code: Int,
                        info: String?,
                        obj: Any?,
                    ) {
                        // The vibration runs before the callback, so the device has already been
                        // asked to vibrate by the time the caller sees success.
                        if (code == 0) {
                            SoundPoolUtils.getInstance(false, true).startVibratorWave() // 系统震动
                        }
                        callback?.invoke(code == 0)
                    }
                },
            )
        } else {
            helloPaiPaiPre.helloBack(
                toId,
                source,
                jumpUrl,
                object : CallBackAny {
                    override fun onBack(
                        code: Int,
                        info: String?,
                        obj: Any?,
                    ) {
                        callback?.invoke(code == 0)
                    }
                },
            )
        }
    }

    override fun startSplashActivityFromNotification(
        context: Context,
        chatUserId: String?,
        chatGroupId: String?,
        myselfId: String?,
    ) {
        // With no HomePage in the activity stack, the app is started cold through SplashActivity.
        // CLEAR_TASK together with NEW_TASK drops any activities left in the task. NEW_TASK is
        // also required because the context here may not be an Activity.
        if (ActivityUtils.findActivity(HomePage::class.java) == null) {
            context?.let {
                val intent =
                    Intent(it, SplashActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("userId", chatUserId)
                        // myselfId goes into the intent as a Long: "42" becomes 42L, and null or
                        // non-numeric text becomes 0L. The user and group ids stay as Strings,
                        // under the keys userId and groupId.
                        putExtra("myselfId", myselfId?.toLongOrNull() ?: 0L)
                        putExtra("groupId", chatGroupId)
                        putExtra("fromPage", "notify")
                    }
                it.startActivity(intent)
            }
        } else {
            // With a HomePage alive, CLEAR_TOP finishes the activities above it. SINGLE_TOP hands
            // the intent to that HomePage instead of creating a second one. Note that the extra
            // keys here are chatUserId and chatGroupId, not the userId and groupId used for the
            // splash route, so each receiver must read its own keys.
            context?.let {
                val intent =
                    Intent(it, HomePage::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("chatUserId", chatUserId)
                        putExtra("myselfId", myselfId?.toLongOrNull() ?: 0L)
                        putExtra("chatGroupId", chatGroupId)
                        putExtra("fromPage", "notify")
                    }
                it.startActivity(intent)
            }
        }
    }

    override fun startCustomerWebActivity() {
        AppUtil.startCustomerWeb()
    }

    override fun startMyWebPageActivity(
        activity: Activity,
        webUrl: String,
        webTitle: String,
    ) {
        AppUtil.jumpToMyWebPage(activity, webUrl, webTitle, false)
    }

    override fun startPersonaHomeActivity(
        activity: Activity,
        userId: String,
        source: String,
    ) {
        // The String id goes through AppUtils.toLong before the self check. Your own id opens the
        // own-profile page, and any other id opens the user info page with the given source.
        val toIdLong = AppUtils.toLong(userId)
        if (AppAccountHelper.isUserSelf(toIdLong)) {
            activity?.let {
                MFGT.goToPersonaHomePage3Own(it, toIdLong)
            }
        } else {
            MFGT.gotoUserInfoActivity(activity, toIdLong, source)
        }
    }

    override fun startChatActivity(
        activity: Activity,
        userId: String,
        userName: String,
        userAvatar: String,
        source: String?,
    ) {
        IMNAgent.startChatActivity(activity, userId, userName, userAvatar, source)
    }

    override fun startChatActivityAfterVideoFloat(
        activity: Activity,
        userId: String,
        userName: String,
        userAvatar: String,
        source: String?,
    ) {
        val currentActivity = activity ?: return
        // The chat launch is passed to the coordinator as a lambda instead of being started here,
        // so whether and when it runs is decided by VideoCallNavigationCoordinator.
        VideoCallNavigationCoordinator.navigate(currentActivity) {
            IMNAgent.startChatActivity(currentActivity, userId, userName, userAvatar, source)
        }
    }

    override fun startChatActivity(
        activity: Activity,
        toId: String,
        name: String,
        img: String,
        findMsg: String,
        msgId: String,
        source: String,
        sceneCode: String,
        roomId: String?,
    ) {
        IMNAgent.startChatActivity(activity, toId, name, img, findMsg, msgId, source, sceneCode, roomId)
    }

    override fun startLiveActivity(
        activity: Activity,
        liveId: Long,
        fromType: Int,
    ) {
        MFGT.gotoLiveActivity(activity, liveId, fromType)
    }

    override fun startWebAgentActivity(
        activity: Activity,
        fromType: Int,
    ) {
        MFGT.gotoWebAgentActivity(activity, fromType)
    }

    override fun startHelpActivity(context: Context) {
        MFGT.gotoHelpActivity(context)
    }

    override fun handleBannerJumpPage(
        type: Int,
        jumpUrl: String,
        from: Int,
    ) {
        // The banner constructor is positional. Only jumpUrl (second), from (fifth) and type
        // (eighth) carry caller data, and the other fields are empty, 0, null or false.
        // bannerJumpPage must therefore route on those three fields alone.
        val info = banner("", jumpUrl, "", "", from, 0, null, type, false)
        guideJump.bannerJumpPage(info)
    }

    override fun handleAppJumpPage(
        type: Int,
        jumpUrl: String,
        jumpId: String,
    ) {
        guideJump.jumpPage(type, jumpUrl, jumpId)
    }

    override fun showGiftInfoWebDialog(descUrl: String) {
        // A blank URL, for example "" or "   ", returns without building a dialog. Otherwise a new
        // dialog is made on each call. Its theme is set before initWebView and show, so it takes
        // effect when the web view and window are created.
        if (descUrl.isBlank()) return
        val taskDialogWeb = HtmlTaskDialogWeb()
        taskDialogWeb.setThemeId(R.style.FullScreenDialogDark)
        taskDialogWeb.initWebView()
        taskDialogWeb.show("", descUrl)
    }

    /**
     * A null result from AppUtil.getUrlPath is returned as "", so callers see the same value for
     * "no domain" and for an empty path.
     */
    override fun getSourceDomain(
        context: Context,
        path: String,
    ): String = AppUtil.getUrlPath(context, path) ?: ""

    override fun startFamilyChatActivity(
        activity: Activity,
        familyId: String,
        source: String,
    ) {
        MFGT.gotoFamilyChatActivity(activity, familyId, source)
    }

    override fun startFammilyHomeActivity(
        activity: FragmentActivity,
        targetId: String,
    ) {
        MFGT.gotoFamilyHomeActivity(activity, targetId)
    }

    override fun startFamilyPlazaActivity(
        activity: Activity,
        source: String,
    ) {
        MFGT.gotoFamilyPlazaActivity(activity, source)
    }

    override fun startSystemInfoActivity(
        context: Context,
        targetId: String,
        source: String,
    ) {
        MFGT.gotoSystemNoticeActivity(context, targetId)
    }

    override fun startSecretaryActivity(
        context: Context,
        source: String,
    ) {
        context?.startActivity(Intent(context, SecretaryPage::class.java))
    }

    override fun startOfficialAssistantActivity(
        context: Context,
        source: String,
    ) {
        MFGT.gotoOfficialChatActivity(context)
    }

    override fun showRechargeDialog(source: String) {
        DialogUtil.showRechargeDialog(source)
    }

    override fun share(shareInfo: Any) {
        // Only a GlobalShareMsgBean is shared, through a fresh ShareUtils. Any other object is
        // ignored silently, with no error sent back.
        if (shareInfo is GlobalShareMsgBean) {
            val shareUtil = ShareUtils()
            shareUtil.handleShare(shareInfo)
        }
    }

    override fun handleHomeTopMenuJump(
        activity: FragmentActivity,
        jumpUrl: String,
        type: String,
        locationId: Int,
        newJumpUrl: String,
    ) {
        // Passes through to the lazily built top menu helper, so all home top menu jumps share one
        // HomeFraTopMenuHelper.
        homeTopMenuHelper.handleHomeTopMenuJump(activity, jumpUrl, type, locationId, newJumpUrl)
    }

    override fun gotoLiveActivity(
        context: Activity,
        liveId: Long,
        fromType: Int,
    ) {
        MFGT.gotoLiveActivity(context, liveId, fromType)
    }

    override fun startDatingDiscountActivity(context: Activity) {
        MFGT.gotoDatingDiscountFra(context)
    }

    override fun startDailyRewardActivity(context: Context) {
        // The direct page launches below use Context.startActivity with no NEW_TASK flag, so they
        // expect an Activity context, unlike the notification entry above.
        context?.startActivity(Intent(context, DailyRewardActivity::class.java))
    }

    override fun startAccostAideActivity(context: Context) {
        context?.startActivity(Intent(context, Accost_AideActivity::class.java))
    }

    override fun startAccostAideManActivity(context: Context) {
        context?.startActivity(Intent(context, AccostAideManActivity::class.java))
    }

    override fun startVerifyCentreActivity(context: Context) {
        context?.startActivity(Intent(context, VerifyCentrePage::class.java))
    }

    override fun startVisitorsActivity(context: Context) {
        context?.startActivity(Intent(context, visiterActivity::class.java))
    }

    override fun startEditMyInfoActivity(context: Context) {
        context?.startActivity(Intent(context, EditMyInfoPage::class.java))
    }

    override fun startRealPersonVerifyActivity(context: Context) {
        context?.startActivity(Intent(context, RealPersonVerifyActivity::class.java))
    }

    override fun startSystemNotifySettingActivity(context: Context) {
        MFGT.gotoSystemPushSetting(context)
    }

    override fun startMessageNotifyActivity(context: Context) {
        context?.startActivity(Intent(context, NotifyMsgPage::class.java))
    }

    override fun startMessageSettingActivity(context: Context) {
        context?.startActivity(Intent(context, FateAngelSetActivity::class.java))
    }

    override fun startVipMemberCenterActivity(context: Context) {
        context?.startActivity(Intent(context, VipMemberCenterActivity::class.java))
    }

    override fun startCallRecordsActivity(context: Context) {
        context?.startActivity(Intent(context, CallRecordsActivity::class.java))
    }

    override fun showRechargeFirstWebDialog(activity: Context) {
        // Reuses the single lazily built RechargeFirstWebDialog, passing 0 and a fixed label each
        // time.
        activity?.let {
            rechargeWebHelper.show(it, 0, "首页首充礼包")
        }
    }

    override fun showOneYuanNewbieTasksDialog(manager: FragmentManager) {
        // A new dialog is made each time with an empty completion lambda. The tag string is what
        // FragmentManager uses to find this fragment later.
        OneYuanNewbieTasksDialog.newInstance {}.show(manager, "OneYuanNewbieTasksDialog")
    }

    override fun showGreetDialog() {
        // Uses the HomePage held by HomePageData and returns early if that page is finished. reset
        // runs before load, so the quick hello list is cleared before it is filled again.
        val mFraPage: HomePage = HomePageData.getPage()
        if (AppUtils.isPageFinish(mFraPage)) return
        val quickHelloGirl = mFraPage.quickHelloGirl
        quickHelloGirl.reset()
        quickHelloGirl.load()
    }

    override fun getAccostAide50Data() {
        AppUtil.getAccostAide50Data()
    }

    override fun startPrivateSetting(activity: Activity) {
        MFGT.gotoPrivateSetting(activity)
    }

    override fun startPersonalInfo(
        activity: Activity,
        userId: Long,
    ) {
        MFGT.goToPersonaHomePage3Own(activity, userId)
    }

    override fun startRechargeActivity(source: String) {
        MFGT.gotoEtcActivity(source)
    }

    override fun showErrorCodeDialog(
        code: Int,
        activity: Activity,
        message: String,
        providerFrom: Boolean,
    ) {
        SettingUtil.errorCode(code, activity, message, providerFrom)
    }

    override fun showSuccessToast(
        msg: String,
        providerFrom: Boolean,
    ) {
        // The top activity may be null or finishing while the app is switching screens.
        // isPageFinish guards both cases before the toast is shown.
        val activity = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(activity)) return
        SettingUtil.successCode(activity, msg, providerFrom)
    }

    override fun messageFateEntranceClick(activity: Activity) {
        activity ?: return
        // A new ConversationFraHelper is created for each click, so nothing from earlier clicks is
        // kept in this path.
        val fraPresenter = ConversationFraHelper()
        fraPresenter.fateEntranceClick(activity)
    }

    override fun initSystemMessage() {
        SystemMessageHelper.init()
    }

    override fun joinFamily(
        activity: Activity,
        familyId: String,
    ) {
        // The join goes through the shared lazy FamilyHomePresenter, keyed only by familyId.
        familyPresenter.joinFamily(familyId)
    }

    override fun startFamilyRecruitBonusActivity(activity: Activity) {
        MFGT.gotoFamilyRecruitBonusActivity(activity)
    }

    override fun executeBannerJumpEvent(data: Any) {
        // Only banner objects trigger a jump, and anything else is dropped silently. This is the
        // typed-object counterpart of handleBannerJumpPage, which builds the banner from raw
        // fields.
        if (data is banner) {
            guideJump.bannerJumpPage(data)
        }
    }

    override fun startChatRoomListActivity(activity: Activity) {
        MFGT.gotoChatRoomFra(activity)
    }

    /**
     * The expression body returns whatever ChatRoomPinsRouter.launchChatRoomActivity returns, so
     * this method's result type follows that call.
     */
    override fun launchChatRoomActivity(activity: FragmentActivity, roomId: Long, type: Int, source: String) =
        ChatRoomPinsRouter.launchChatRoomActivity(activity, roomId, type, source)

    override fun jumpToMyDressPage(activity: FragmentActivity) {
        val userDressUrl = GlobalHtmlHelper.userDressUrl
        // TextUtils.isEmpty treats both null and "" as empty. When no dress URL is configured,
        // nothing opens and no message is shown.
        if (!TextUtils.isEmpty(userDressUrl)) {
            AppUtils.jumpToMyWebPage(activity, userDressUrl, "", false)
        }
    }

    override fun callVideo(activity: FragmentActivity, toId: Long, source: String) {
        // CallManager needs an AppCompatActivity. Any other FragmentActivity makes the method
        // return without placing a call or reporting back.
        val callActivity = activity as? AppCompatActivity ?: return
        // A new CallManager is built for each call request, so no call state is shared between
        // requests through this service.
        val callManager = CallManager()
        callManager.callVideo(callActivity, toId, source)
    }

    override fun jumpToChatRoomList() {
        // Reads the current top activity instead of taking one as a parameter, so callers with no
        // Activity can still open the chat room list. Nothing happens if the top activity is null
        // or finishing.
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        if (!AppUtils.isPageFinish(topActivity)) {
            MFGT.gotoChatRoomFra(topActivity)
        }
    }

    override fun jumpToEditHelloPage(activity: FragmentActivity) {
        MFGT.gotoEditHelloAt(activity)
    }

    override fun jumpToEditHelloHiPage(
        activity: FragmentActivity,
        sort: Boolean,
        helloEdit: Boolean,
        from: Int,
    ) {
        MFGT.gotoEditHelloHiAt(activity, sort, helloEdit, from)
    }

    override fun jumpToEditHelloVoicePage(
        activity: FragmentActivity,
        from: Int,
    ) {
        MFGT.gotoEditHelloVoiceAt(activity, from)
    }

    override fun jumpToEditHelloPhotoPage(
        activity: FragmentActivity,
        from: Int,
    ) {
        MFGT.gotoEditHelloPhotoAt(activity, from)
    }

    override fun gotoMessageTabFra(context: Activity) {
        MFGT.gotoMessageTabFra(context)
    }

    /**
     * Both voice room lookups pass through to ChatResourceLoader by resource name.
     */
    override fun getVoiceRoomOnMicEffect(resourceName: String): String = ChatResourceLoader.getVoiceRoomOnMicEffect(resourceName)

    /**
     * Generic types are erased, so the cast checks only that the value is a List. The Int type of
     * each element is checked only when an element is read.
     */
    override fun getVoiceRoomColorName(resourceName: String): List<Int> =
        @Suppress("UNCHECKED_CAST") (ChatResourceLoader.getVoiceRoomColorName(resourceName) as List<Int>)
}
