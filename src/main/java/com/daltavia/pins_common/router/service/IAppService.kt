/*
 * Declares app-level actions that shared code can request through one provider: opening screens,
 * showing dialogs and toasts, following banner, menu and notification jumps, sending gifts,
 * greeting users and placing video calls. Every parameter type is an Android or AndroidX type, a
 * basic Kotlin type, a function type or Any. Only the voice-room effect, colour and source-domain
 * lookups return values.
 */
package com.daltavia.pins_common.router.service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * IAppService
 * @declare 业务组件提供者
 */
interface IAppService {

    /**
     * All three parameters have defaults, so callers may pass only what they have. Overriding
     * implementations inherit these defaults and may not declare their own. jumpId is Int here but
     * String in handleAppJumpPage.
     */
    fun handleBannerJumpPage(pageType: Int = 0, jumpUrl: String = "", jumpId: Int = 0)

    /**
     * Takes Any, so the compiler cannot check the argument and the implementation must test or
     * cast it; share works the same way.
     */
    fun executeBannerJumpEvent(banner: Any)

    fun getAccostAide50Data()

    fun startChatRoomListActivity(context: Activity)

    fun showGreetDialog()

    fun launchChatRoomActivity(context: FragmentActivity, roomId: Long, enterType: Int, socketAction: String)

    fun handleHomeTopMenuJump(
        context: FragmentActivity, jumpUrl: String = "", pageTitle: String = "", jumpType: Int = 0, newJumpUrl: String = ""
    )

    fun startMyWebPageActivity(context: Activity, webUrl: String, webTitle: String)

    fun sendC2CGift(context: Activity, targetId: Long, giftId: Int, giftCount: Int)

    /**
     * callBack defaults to null, so callers may omit it and implementations must allow for having
     * none.
     */
    fun sayHello(targetId: Long, fromLocation: String, fromEvent: String, callBack: ((Boolean) -> Unit)? = null)

    fun callVideo(context: FragmentActivity, targetId: Long, fromLocation: String)

    fun handleAppJumpPage(pageType: Int = 0, jumpUrl: String = "", jumpId: String = "")

    fun jumpToEditHelloPage(context: FragmentActivity)

    fun jumpToEditHelloVoicePage(context: FragmentActivity, pageNum: Int = 0)

    fun jumpToEditHelloPhotoPage(context: FragmentActivity, pageNum: Int = 0)

    fun jumpToEditHelloHiPage(context: FragmentActivity, hiPage: Boolean = false, autofill: Boolean = false,
                              pageNum: Int = 0)

    fun showOneYuanNewbieTasksDialog(manager: FragmentManager)


    fun messageFateEntranceClick(context: Activity)

    fun jumpToChatRoomList()

    fun share(shareInfo: Any)

    fun startWebAgentActivity(activity: Activity, pageType: Int)

    fun startCustomerWebActivity()

    fun startFamilyPlazaActivity(activity: Activity, fromLocation: String)

    /**
     * Typed Context despite the name activity, so any Context is accepted. The same holds for
     * startMessageNotifyActivity, startMessageSettingActivity, startSecretaryActivity and
     * startEditMyInfoActivity.
     */
    fun startVerifyCentreActivity(activity: Context)

    fun startVipMemberCenterActivity(context: Context)

    fun startRechargeActivity(fromLocation: String)

    fun showRechargeDialog(fromLocation: String)

    /**
     * fromLocation is nullable here and in the next two methods, unlike most other starters, so
     * implementations must handle null.
     */
    fun startChatActivity(
        context: Activity, targetId: String, name: String, avatarUrl: String, fromLocation: String?
    )

    fun startChatActivityAfterVideoFloat(
        context: Activity, targetId: String, name: String, avatarUrl: String, fromLocation: String?
    )

    /**
     * This overload adds chat icon and top background values for the Self and Other sides.
     */
    fun startChatActivity(
        context: Activity,
        targetId: String,
        name: String,
        avatarUrl: String,
        chatIconCovSelf: String,
        chatTopBgSelf: String,
        chatIconCovOther: String,
        chatTopBgOther: String,
        fromLocation: String?
    )

    fun startMessageNotifyActivity(activity: Context)

    fun startMessageSettingActivity(activity: Context)

    fun startSecretaryActivity(activity: Context, fromLocation: String)

    fun startEditMyInfoActivity(activity: Context)

    fun startDatingDiscountActivity(activity: Activity)

    fun startPrivateSetting(activity: Activity)

    /**
     * Only context is required; sendId, sessionId and path are nullable and default to null.
     */
    fun startSplashActivityFromNotification(context: Context,sendId: String?=null, sessionId: String?=null, path: String?=null)

    fun initSystemMessage()

    fun showRechargeFirstWebDialog(
        context: Context
    )

    fun showChatGiftDialog(context: Activity, targetId: Long)

    fun showGiftInfoWebDialog(descUrl: String)

    fun startAccostAideActivity(context: Context)

    fun getVoiceRoomOnMicEffect(giftName: String): String

    fun getVoiceRoomColorName(nickName: String): List<Int>

    fun getSourceDomain(context: Context, source: String): String

    fun startAccostAideManActivity(context: Context)

    fun startOfficialAssistantActivity(context: Context, fromLocation: String)

    /** 视频通话记录 */
    fun startCallRecordsActivity(context: Context)

    fun gotoMessageTabFra(activity: Activity)

    fun startPersonalInfo(activity: Activity, userId: Long)

    fun startFammilyHomeActivity(activity: FragmentActivity, targetId: String)

    /**
     * Only showErrorCode and context are required. msg defaults to empty and showToast to true,
     * the same defaults as showSuccessToast.
     */
    fun showErrorCodeDialog(showErrorCode: Int, context: Activity, msg: String = "", showToast: Boolean = true)

    /**
     * 显示文案信息弹窗
     */
    fun showSuccessToast(msg: String = "", showToast: Boolean = true)


    fun startPersonaHomeActivity(context: Activity, targetId: String, fromLocation: String)

    fun joinFamily(context: Activity, id: String)

    fun startSystemNotifySettingActivity(context: Context)

    fun startLiveActivity(activity: Activity, id: Long, source: Int)

    /**
     * Has the same parameters as startLiveActivity, so the signature alone does not tell the two
     * apart.
     */
    fun gotoLiveActivity(activity: Activity, id: Long, source: Int)

    fun startFamilyRecruitBonusActivity(context: Activity)

    fun startFamilyChatActivity(context: Activity, targetId: String, fromLocation: String)

    fun startDailyRewardActivity(context: Context)

    fun startHelpActivity(context: Context)

    fun startRealPersonVerifyActivity(context: Context)

    fun jumpToMyDressPage(context: FragmentActivity)

    /** 打开用户系统消息页面 */
    fun startSystemInfoActivity(context: Context, systemMessageType: String, fromLocation: String)

    /** 打开访客页面 */
    fun startVisitorsActivity(context: Context)
}
