/*
 * Routes guide popups, banners and other entry points to app screens through one dispatcher keyed
 * by integer jump codes, reports guide-popup click analytics, and wraps GuideDialogModel network
 * calls so their results reach callers through callbacks. jumpPage resolves the top activity at
 * call time and picks a branch by code; the family codes go through jumpFamilyHomeOrChat, which
 * may first call getFamilyId to fill the cached family group id. Two different CacheData objects
 * are shared state: the imported one holds the family group id and income url, and
 * zyxd.fish.live.data.CacheData holds user id, sex and verifyType. Each network method hands an
 * anonymous RequestDataBack to the lazily built model, and onDestroy releases that model.
 */
package zyxd.fish.live.mvp.presenter

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.bean.AwardUserNewGuideReq
import com.callenia.baselibrary.bean.C2cCommonInfo
import com.callenia.baselibrary.bean.JumpInfo
import com.callenia.baselibrary.bean.TaskInfoRequest
import com.callenia.baselibrary.bean.WindowInfoReq
import com.callenia.baselibrary.bean.WindowInfoRepo
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.callback.CallbackLong
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.dialog.CommonWebDialog
import com.callenia.baselibrary.dialog.CommonWebHalfDialog
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import com.daltavia.pins_common.bean.IMConversationBean
import com.daltavia.pins_common.helper.ChatRoomCommonHelper
import com.daltavia.pins_conversation.repository.ConversationDaoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.dialog.GuideAwardDialog
import zyxd.fish.live.dialog.GuideFamilyDialog
import zyxd.fish.live.dialog.GuideFriendshipDialog
import zyxd.fish.live.manager.LoginManger
import zyxd.fish.live.manager.MineFragmentManager
import zyxd.fish.live.mvp.model.GuideDialogModel
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.ui.activity.DynamicSelfPage
import zyxd.fish.live.ui.activity.FateAngelSetActivity
import zyxd.fish.live.ui.activity.LoveStoryHomeWeb
import zyxd.fish.live.ui.activity.SoundSignActivity
import zyxd.fish.live.ui.activity.VerifyCentrePage
import zyxd.fish.live.ui.activity.VipMemberCenterActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.web.MyInComeActivity

/**
 * Holds no activity reference of its own; each jump reads the current top activity, so one
 * instance can serve screens that come and go.
 */
class GuideDialogPre {
    /**
     * Created on first access, and the call inside onDestroy also counts as an access, so
     * destroying an unused presenter still builds the model once.
     */
    private val model: GuideDialogModel by lazy { GuideDialogModel() }
    /**
     * Used as the prefix of the source label handed to the web dialogs in codes 27 and 28.
     */
    private val TAG = "GuideDialogPre_"

    /**
     * Picks the group id from id when it is non-empty, else from the cached family id, else
     * fetches it. Example: id is empty and the cache is empty, so getFamilyId runs; on result 1
     * with a cached id it jumps, and on result 1 with the cache still empty it opens the family
     * plaza list. page defaults to 41, the family home.
     */
    private fun jumpFamilyHomeOrChat(activity: Activity?, id: String?, page: Int? = 41) {
        activity?.let {
            val groupId = if (isNoEmpty(id)) {
                id
            } else {
                CacheData.mFamilyGroupId
            }
            if (isNoEmpty(groupId)) {
                startJumpFamilyHomeOrChat(activity, page, groupId)
            } else {
                // 本地没有家族id时先向服务端获取，获取成功（1）后再跳转
                getFamilyId {
                    // Only result 1 acts; result 0 from a failed fetch ends the flow with nothing
                    // opened.
                    if (it == 1) {
                        // Re-read after the fetch because getFamilyId reports 1 on code 0 even
                        // when the server sent no title, and then it does not update the cached
                        // id.
                        if (isNoEmpty(CacheData.mFamilyGroupId)) {
                            startJumpFamilyHomeOrChat(
                                activity, page, CacheData.mFamilyGroupId
                            )
                        } else {
                            MFGT.gotoFamilyPlazaListFra(activity)
                        }
                    }
                }
            }
        }
    }


    /**
     * Page 41 opens the family home and 21 the family chat; any other page value does nothing.
     * Both callers pass a group id only after an isNoEmpty check.
     */
    private fun startJumpFamilyHomeOrChat(activity: Activity?, page: Int?, groupId: String?) {
        activity?.let {
            if (page == 41) {
                MFGT.gotoFamilyHomeActivity(activity, groupId)
            } else if (page == 21) {
                MFGT.gotoFamilyChatActivityCheck(activity, groupId!!, 0)
            }
        }

    }

    /**
     * A null banner does nothing. Banner jumpType 1 opens the love-story web page, and any other
     * jumpType sends banner.page, not banner.jumpType, to jumpPage as the jump code.
     */
    fun bannerJumpPage(banner: banner? = null, updateUserSettingPre: UpdateUserSettingPre? = null) {
        if (banner != null) {
            if (banner.jumpType == 1) {
                //跳转h5
                if (isNoEmpty(banner.url)) {
                    // The url is placed in CacheData3.shareLoveHomeUrl before the page starts; no
                    // intent extra carries it.
                    CacheData3.shareLoveHomeUrl = banner.url!!
                    AppUtils.startActivity(
                        ActivityUtils.getTopActivity(), LoveStoryHomeWeb::class.java, false
                    )
                }
            } else {
                // updateUserSettingPre is forwarded, so a banner with page 32 reports the
                // location after the location screen opens.
                jumpPage(
                    banner.page, banner.url, updateUserSettingPre = updateUserSettingPre
                )
            }
        }
    }

    /**
     *   跳转页面统一方法
     */
    fun jumpPage(
        jumpType: Int = 0,
        jumpUrl: String? = "",
        identity: String? = "",
        updateUserSettingPre: UpdateUserSettingPre? = null,
        jumpInfo: JumpInfo? = null,
        screenType: Int? = null,
        source: String? = null
    ) {
        // With no top activity every branch is skipped silently, including the async ones.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            return
        }
        // No else branch, so codes not listed here (14, 18, 19, 22 to 26, 37, 47 and anything
        // else) do nothing. The zyxd.fish.live.data.CacheData used below is a separate object from
        // the imported CacheData.
        when (jumpType) {
            0 -> {
                //跳h5指定页面
                if (isNoEmpty(jumpUrl)) {
                    AppUtil.jumpToMyWebPage(topActivity, jumpUrl, "", false)
                }
            }

            1 -> {   //真人认证，否则跳转登录页
                // verifyType 1 opens the real-person page; every other value opens the login page
                // with mode 3.
                if (zyxd.fish.live.data.CacheData.verifyType == 1) {
                    AppUtil.startRealPersonPage()
                } else {
                    LoginManger.startActivity(topActivity, 3, false)
                }
            }

            2 -> {   //跳转 设置：未实名认证：现在去认证
                // Both conditions must hold: mSex 0 with verifyType 2, for example, takes the else
                // path to the man's verify flow.
                if (zyxd.fish.live.data.CacheData.mSex == 0 && zyxd.fish.live.data.CacheData.verifyType == 1) {
                    AppUtil.goToRealNameVerifyWoman(topActivity, "", "弹窗引导")
                } else {
                    AppUtil.goToRealNameVerifyMan(
                        topActivity, "", "系统消息", false, ""
                    )
                }
            }

            3 -> {   //跳转 编辑资料
                MFGT.gotoEditActivity(topActivity, false)
            }

            4 -> {   //跳转 视频封面
                MFGT.gotoVideoCoverAt(topActivity)
            }

            5 -> {   //绑定语音签名
                AppUtils.startActivity(
                    topActivity,
                    SoundSignActivity::class.java,
                    false
                )
            }

            6 -> {//跳转收益页面
                // The url is passed through the imported CacheData.incomeUrl; an empty jumpUrl
                // falls back to GlobalHtmlHelper.myRewardUrl.
                CacheData.incomeUrl = if (isNoEmpty(jumpUrl)) {
                    jumpUrl
                } else {
                    GlobalHtmlHelper.myRewardUrl
                }
                AppUtils.startActivity(topActivity, MyInComeActivity::class.java, false)
            }

            7 -> {
                AppUtils.startActivity(
                    topActivity, FateAngelSetActivity::class.java, false
                )
            }

            8 -> {// 认证中心
                AppUtils.startActivity(
                    topActivity, VerifyCentrePage::class.java, false
                )
            }

            9 -> {
                MFGT.gotoEtcActivity("引导弹窗")
            }

            10 -> {//跳转首页动态tab
                MFGT.gotoDynamicTabFra(topActivity)
            }

            11 -> {// 完善个人介绍
                MFGT.gotoEditHelloAt(topActivity)
            }

            12 -> {   //跳转 个人主页
                // A null or non-numeric identity gives null and nothing opens. Example: identity
                // "12345" while mUserId is 12345 opens the own home page, and any other number
                // opens that user's info page.
                val identityLong = identity?.toLongOrNull()
                if (identityLong != null) {
                    if (identityLong != zyxd.fish.live.data.CacheData.mUserId) {
                        MFGT.gotoUserInfoActivity(
                            topActivity,
                            identityLong,
                            "引导弹窗"
                        )
                    } else {
                        MFGT.goToPersonaHomePage3Own(
                            topActivity, identityLong
                        )
                    }
                }
            }

            13, 17 -> {   //跳转 每日奖励页面
                AppUtils.startActivity(
                    topActivity, DailyRewardActivity::class.java, false
                )
            }

            15 -> {   //聊天页
                // A null identity is sent as an empty string rather than skipping the chat start.
                IMNAgent.startChatActivity(
                    topActivity, identity ?: "", "", "", "引导弹窗"
                )
            }

            16 -> {//跳转装扮页面
                val userDressUrl = GlobalHtmlHelper.userDressUrl
                if (!TextUtils.isEmpty(userDressUrl)) {
                    AppUtils.jumpToMyWebPage(topActivity, userDressUrl, "", false)
                }
            }

            20 -> {//跳转家族center
                MFGT.gotoFamilyPlazaActivity(topActivity, "引导弹窗")
            }

            21, 41 -> {//跳转家族聊天页/家族主页
                // jumpType doubles as the page argument, so 21 leads to the family chat and 41 to
                // the family home.
                jumpFamilyHomeOrChat(topActivity, identity, jumpType)
            }

            27, 28 -> {//网页弹窗，screenType=1 时半屏
                // Code 27 appends the user id with no separator, so a url ending in "uid=" becomes
                // "...uid=1001" for user 1001; code 28 uses the url unchanged.
                var url = jumpUrl ?: ""
                if (isNoEmpty(url)) {
                    if (jumpType == 27) {
                        url += "${zyxd.fish.live.data.CacheData.mUserId}"
                    }
                    // A top activity that is not a FragmentActivity shows nothing.
                    if (topActivity is FragmentActivity) {
                        // Half-screen mode is read from the url's own screenType query parameter,
                        // not from the screenType argument; both dialogs share the fragment tag
                        // "CommonWebDialog".
                        if (AppUtils.getUrlParams(url, "screenType") == "1") {
                            CommonWebHalfDialog.newInstance(url, "${TAG}通用跳转")
                                .show(topActivity.supportFragmentManager, "CommonWebDialog")
                        } else {
                            CommonWebDialog.newInstance(url, "${TAG}通用跳转")
                                .show(topActivity.supportFragmentManager, "CommonWebDialog")
                        }
                    }
                }
            }

            29 -> {
                /**
                 * 动态私密主页
                 */
                AppUtils.startActivity(
                    topActivity,
                    DynamicSelfPage::class.java,
                    false
                )
            }

            30 -> {   //跳转登录页面
                LoginManger.startActivity(
                    topActivity, 1, false
                )
            }

            31 -> {   //个人相册页面
                MFGT.gotoMyAlbumActivity(topActivity)
            }

            32 -> {   //跳转打开定位
                MFGT.gotoOpenLocation(topActivity) {
                    updateUserSettingPre?.reportLocation(topActivity)
                }
            }

            33 -> {   //打开系统推送页面
                MFGT.gotoSystemPushSetting(topActivity)
            }

            34 -> {   //授权存储权限
                PermissionAgent.requestPermissionDesc(
                    topActivity as FragmentActivity, null, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
                )
            }

            35 -> {   //视觉设置页面
                MFGT.gotoVisualSettingActivity(topActivity)
            }

            36 -> {   //聊天主页
                MFGT.gotoMessageTabFra(topActivity)
            }

            38 ->//跳转家族广场
                MFGT.gotoFamilyPlazaListFra(topActivity)

            39 ->//相亲列表
                MFGT.gotoDatingListFra(topActivity)

            40 ->//直播
                MFGT.gotoLiveListFra(topActivity)
            42 ->{
                // 最新联系人
                if (topActivity is AppCompatActivity){
                    // Runs in the activity's lifecycleScope, so the lookup and chat start are
                    // dropped if that activity is destroyed first. A top activity that is not an
                    // AppCompatActivity does nothing.
                    topActivity.lifecycleScope.launch {
                        // The latest conversation for the current account; null means no
                        // conversation and nothing opens.
                        val targetConversation =
                            ConversationDaoRepository.getInstance().queryLatestConversation(AppAccountHelper.getUserId())
                        targetConversation?.let { entity->
                            val chatInfo = withContext(Dispatchers.Default) {
                                val text: String? = entity.extraIM
                                text?.takeIf { it.isNotEmpty() }?.let { json ->
                                    try {
                                        val type = object : TypeToken<IMConversationBean>() {}.type
                                        val bean = GsonFactory.getSingletonGson()
                                            .fromJson<IMConversationBean?>(json, type)
                                        bean?.conversation
                                    } catch (_: Exception) {
                                        null
                                    }
                                }
                            } ?: return@let // 解析失败，直接退出 LET，不渲染 UI
                            // 核心业务跳转
                            IMNAgent.startChatActivity(
                                topActivity,
                                chatInfo.userID(),
                                chatInfo.showName(),
                                chatInfo.faceUrl(),
                                "引导弹窗"
                            )

                        }

                    }


                }
            }
            43 -> {// vip 页面
                AppUtils.startActivity(topActivity, VipMemberCenterActivity::class.java, false)
            }
            // 语音房
            44 ->{
                // screenType becomes the room mode, 0 when absent; a null or blank source gets a
                // fixed fallback label.
                val safeJumpType = screenType ?: 0
                val safeSource = if (source.isNullOrBlank()) "未知来源事件跳转" else source
                // The elvis binds before the comparison, so this reads (voiceRoomId or 0) > 0.
                // Example: voiceRoomId 0 and voiceRoomVo.roomId 88 gives 88; with both missing it
                // gives 0.
                val rId =
                    if (
                        jumpInfo?.voiceRoomId?:0L > 0L) {
                        jumpInfo?.voiceRoomId?:0L
                    } else {
                        jumpInfo?.voiceRoomVo?.roomId?:0L
                    }

                // With a null jumpInfo the room id stays 0 and no room jump is made.
                jumpInfo?.apply {
                    ChatRoomCommonHelper.jumpToChatRoom(
                        roomId = rId,
                        mode = safeJumpType,
                        source = safeSource
                    )
                }
            }
            // 语音房主人主页
            45 ->{
                jumpInfo?.apply {
                    // Opens the user info dialog for jumpInfo.targetId; nothing happens when
                    // jumpInfo is null.
                    ChatRoomCommonHelper.openChatRoomUserInfoDialog(id = targetId , source = source?:"通用跳转" )
                }
            }
            // 语音房 广场列表
            46 ->{
                MFGT.gotoChatRoomFra(topActivity)
            }
            48->{
                // A new MineFragmentManager is built on every call; no instance is kept.
                val mineFragmentManager=MineFragmentManager()
                mineFragmentManager.jumpToInvite()
            }

        }
    }

    /**
     * @param isClose true 关闭
     */
    fun reportGuideDialogClick(isClose: Boolean = false, lastDialogNUM: Int = 0) {
        when (lastDialogNUM) {
            1 -> {
                //  1:交友秘籍弹窗id
                if (isClose) {
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_ltlbPage_jymjPOP_guanbiBT_pv.eventID)
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_ltlbPage_jymjPOP_guanbiBT_uv.eventID)

                } else {
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_ltlbPage_jymjPOP_chakanjiaoyoumijiBT_pv.eventID)
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_ltlbPage_jymjPOP_chakanjiaoyoumijiBT_uv.eventID)
                }
            }

            2 -> {
                //家族弹窗
                if (isClose) {
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_jiazujPOP_guanbiBT_pv.eventID)
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_jiazujPOP_guanbiBT_uv.eventID)

                } else {
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_jiazujPOP_qukankanBT_pv.eventID)
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_jiazujPOP_qukankanBT_uv.eventID)

                }
            }

            3 -> {
                //交友秘籍弹窗id
                if (isClose) {
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_ltxqyPage_jymjPOP_guanbiBT_pv.eventID)
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_ltxqyPage_jymjPOP_guanbiBT_uv.eventID)

                } else {
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_ltxqyPage_jymjPOP_chakanjiaoyoumijiBT_pv.eventID)
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_ltxqyPage_jymjPOP_chakanjiaoyoumijiBT_uv.eventID)

                }
            }

            4, 5 -> {
                if (isClose) {
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_tjxtsPOP_guanbiBT_pv.eventID)
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_tjxtsPOP_guanbiBT_uv.eventID)
                } else {
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_tjxtsPOP_qutijiangBT_pv.eventID)
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_tjxtsPOP_qutijiangBT_uv.eventID)
                }
            }
        }
    }

    /**
     * 红包奖励
     */
    fun rewardCashRedPackage(redPackageId: Long, callbackInt: CallbackInt?) {
        // On code 0 the server message is shown through SettingUtil.successCode and callbackInt
        // gets 0. A non-zero code or onFail produces no callback and no message.
        model.rewardCashRedPackage(redPackageId, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                resultMsg: String?,
                code: Int,
                type: Int?,
                page: Any?,
                id: Int
            ) {
                if (code == 0) {
                    msg?.let { SettingUtil.successCode(ActivityUtils.getTopActivity(), it) }
                    callbackInt?.onBack(0)
                }
            }

            override fun onFail(msg: String?, code: Int, obj: Any?, id: Int) {}
        })
    }

    /**
     * 绑定微信服务器
     */
    fun bindWeiChat(wxCode: String, callBackAny: CallBackAny?) {
        // Forwards code, msg and obj only when code is 0 and obj is non-null; every other outcome
        // is dropped without a callback.
        model.bindWeiChat(wxCode, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                resultMsg: String?,
                code: Int,
                type: Int?,
                page: Any?,
                id: Int
            ) {
                if (code == 0 && obj != null) {
                    callBackAny?.onBack(code, msg, obj)
                }
            }

            override fun onFail(msg: String?, code: Int, obj: Any?, id: Int) {}
        })
    }

    /**
     * 获取弹窗信息
     */
    fun getWindowInfo(
        activity: Activity?, pageType: Int, callbackInt: CallbackInt?, jsFunId: CallbackLong?
    ) {
        // callbackInt receives 0 on every path that shows no dialog: null activity,
        // non-FragmentActivity, non-zero code, null body, disabled window, unknown level or
        // request failure. When a dialog is shown, callbackInt is handed to that dialog instead of
        // being called here.
        if (activity == null) {
            callbackInt?.onBack(0)
        } else if (activity is FragmentActivity) {
            // The request carries the current user id and the caller's pageType, and pageType is
            // also passed on to the dialog.
            val infoReq = WindowInfoReq(zyxd.fish.live.data.CacheData.mUserId, pageType)
            model.getWindowInfo(infoReq, object : RequestDataBack {
                override fun onSuccess(
                    obj: Any?,
                    msg: String?,
                    resultMsg: String?,
                    code: Int,
                    type: Int?,
                    page: Any?,
                    id: Int
                ) {
                    if (code == 0 && obj != null) {
                        val windowInfoRepo = obj as WindowInfoRepo
                        if (windowInfoRepo.enabled) {
                            // jsFunId gets 1 as soon as the window is enabled, before the level
                            // check. Example: enabled with level 4 gives jsFunId 1 and then
                            // callbackInt 0, with no dialog shown.
                            jsFunId?.onBack(1)
                            val fm = activity.supportFragmentManager
                            // Level 1 shows the friendship guide, 2 the family guide and 3 the
                            // award dialog, each under its own fragment tag.
                            if (windowInfoRepo.level == 1) {
                                //交友秘籍弹窗id
                                val d = GuideFriendshipDialog.newInstance(
                                    windowInfoRepo, pageType, callbackInt
                                )
                                d.show(fm, "GuideFriendshipDialog")
                            } else if (windowInfoRepo.level == 2) {
                                //家族弹窗
                                val d = GuideFamilyDialog.newInstance(
                                    windowInfoRepo, pageType, callbackInt
                                )
                                d.show(fm, "GuideFamilyDialog")
                            } else if (windowInfoRepo.level == 3) {
                                //奖励
                                val d = GuideAwardDialog.newInstance(
                                    windowInfoRepo, pageType, callbackInt
                                )
                                d.show(fm, "GuideAwardDialog")
                            } else {
                                callbackInt?.onBack(0)
                            }
                        } else {
                            callbackInt?.onBack(0)
                        }
                    } else {
                        callbackInt?.onBack(0)
                    }
                }

                override fun onFail(msg: String?, code: Int, obj: Any?, id: Int) {
                    callbackInt?.onBack(0)
                }
            })
        } else {
            callbackInt?.onBack(0)
        }
    }

    /**
     * 领奖
     */
    fun awardUserNewGuide(guideStep: Int, callbackInt: CallbackInt?) {
        // The step number is sent with the current user id. On code 0 the message is shown and
        // callbackInt gets 1. A non-zero code gives no callback, and onFail toasts the message
        // without calling back.
        val realNameVerifyReq = AwardUserNewGuideReq(zyxd.fish.live.data.CacheData.mUserId, guideStep)
        model.awardUserNewGuide(realNameVerifyReq, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                resultMsg: String?,
                code: Int,
                type: Int?,
                page: Any?,
                id: Int
            ) {
                if (code == 0) {
                    msg?.let { SettingUtil.successCode(ActivityUtils.getTopActivity(), it) }
                    callbackInt?.onBack(1)
                }
            }

            override fun onFail(msg: String?, code: Int, obj: Any?, id: Int) {
                msg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    /**
     * 获取新用户任务提示弹窗
     */
    fun getNewUserTaskTipsWindow(callBackAny: CallBackAny?) {
        // Passes the raw result to callBackAny only on code 0, and obj may be null there. onFail
        // toasts the message and does not call back.
        model.getNewUserTaskTipsWindow(object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                resultMsg: String?,
                code: Int,
                type: Int?,
                page: Any?,
                id: Int
            ) {
                if (code == 0) {
                    callBackAny?.onBack(code, msg, obj)
                }
            }

            override fun onFail(msg: String?, code: Int, obj: Any?, id: Int) {
                msg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    /**
     * 任务完成结果上报
     */
    fun sendTaskResult(taskInfoRequest: TaskInfoRequest, callBackAny: CallBackAny?) {
        // On code 0 the server message is shown through SettingUtil.successCode and the result is
        // forwarded. onFail only toasts, so callBackAny never hears of a failure.
        model.sendTaskResult(taskInfoRequest, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                resultMsg: String?,
                code: Int,
                type: Int?,
                page: Any?,
                id: Int
            ) {
                if (code == 0) {
                    msg?.let { SettingUtil.successCode(ActivityUtils.getTopActivity(), it) }
                    callBackAny?.onBack(code, msg, obj)
                }
            }

            override fun onFail(msg: String?, code: Int, obj: Any?, id: Int) {
                msg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    /**
     * 拿家族id
     */
    fun getFamilyId(callBack: CallbackInt? = null) {
        // Fills the family group id from the title of C2cCommonInfo. Result 1 means code 0,
        // whether or not a title came back; result 0 means a non-zero code or a failed request.
        model.getC2cCommonInfo(object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                resultMsg: String?,
                code: Int,
                type: Int?,
                page: Any?,
                id: Int
            ) {
                if (code == 0) {
                    val familyInfo: C2cCommonInfo = obj as C2cCommonInfo
                    // A null title leaves the in-memory id unchanged, while the MMKV write below
                    // stores an empty string. The two stores can then differ: memory keeps the old
                    // id and MMKV holds "".
                    familyInfo.title?.let {
                        CacheData.mFamilyGroupId = it
                    }
                    MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_ID, familyInfo.title ?: "")
                    callBack?.onBack(1)
                } else {
                    callBack?.onBack(0)
                }
            }

            override fun onFail(msg: String?, code: Int, obj: Any?, id: Int) {
                callBack?.onBack(0)
            }
        })
    }

    /**
     * Releases the model; calls after this still go to the same model instance.
     */
    fun onDestroy() {
        model.onDestroy()
    }
}
