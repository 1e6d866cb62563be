/*
 * Opens the app's screens from one place. Each method either builds an Intent or a key-value map
 * and starts an Activity, or hands off to another module's router. Many entry points check a
 * condition before launching: a null or finished page, an ongoing call or minimized room, a
 * permission request through PermissionAgent, a verification check, or membership in the IM SDK's
 * joined group list. The home-tab methods bring up HomePage when the caller isn't it, then post an
 * EventFraChange on EventBus or a bottom-tab event so HomePage can select the fragment. The object
 * keeps no mutable state of its own; it reads global values such as CacheData and
 * InitConfig.UI_TYPE.
 */
package zyxd.fish.live.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity

import com.callenia.baselibrary.bean.Anchor
import com.callenia.baselibrary.bean.TopicSquareData
import com.callenia.baselibrary.bean.atInfo
import com.callenia.baselibrary.bean.sendRemind
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.EventFraChange
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.gson.Gson
import com.tencent.imsdk.conversation.ConversationDataHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.daltavia.module_mine.router.MineRouter
import com.daltavia.module_riches.router.RichesRouter
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import com.daltavia.pins_common.utils.FragTag

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.MineFragmentManager
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.ui.activity.AlbumMyActivity
import zyxd.fish.live.ui.activity.CallActivity
import zyxd.fish.live.ui.activity.DynamicDetailPage
import zyxd.fish.live.ui.activity.DynamicTopicSquareActivity
import zyxd.fish.live.ui.activity.EditHelloActivity
import zyxd.fish.live.ui.activity.EditHelloHiActivity
import zyxd.fish.live.ui.activity.EditHelloPhotoActivity
import zyxd.fish.live.ui.activity.EditHelloVoiceActivity
import zyxd.fish.live.ui.activity.EditMyInfoPage
import zyxd.fish.live.ui.activity.HelpActivity
import zyxd.fish.live.ui.activity.HomePage
import zyxd.fish.live.ui.activity.InviteCodeActivity
import zyxd.fish.live.ui.activity.LiveActivity
import zyxd.fish.live.ui.activity.OfficialAssistantActivity
import zyxd.fish.live.ui.activity.PersonaHomePage2
import zyxd.fish.live.ui.activity.PersonaHomePage3Own
import zyxd.fish.live.ui.activity.PrivateSetActivity
import zyxd.fish.live.ui.activity.RelationActivityNew
import zyxd.fish.live.ui.activity.SearchActivity
import zyxd.fish.live.ui.activity.Self_introductionActivity
import zyxd.fish.live.ui.activity.SendActivity
import zyxd.fish.live.ui.activity.SendRemindActivity
import zyxd.fish.live.ui.activity.SystemInfoActivity
import zyxd.fish.live.ui.activity.TopicDetailsActivity
import zyxd.fish.live.ui.activity.VideoCoverActivity
import zyxd.fish.live.ui.activity.VideoEndActivity
import zyxd.fish.live.ui.activity.VideoPlayActivity2
import zyxd.fish.live.ui.activity.VisualSettingActivity
import zyxd.fish.live.ui.activity.remarkActivity
import zyxd.fish.live.ui.family.CreateFamilyActivity
import zyxd.fish.live.ui.family.FamilyBlacklistActivity
import zyxd.fish.live.ui.family.FamilyChatActivity
import zyxd.fish.live.ui.family.FamilyChatLaunchGate
import zyxd.fish.live.ui.family.FamilyEditNameActivity
import zyxd.fish.live.ui.family.FamilyEditSignActivity
import zyxd.fish.live.ui.family.FamilyHomeActivity
import zyxd.fish.live.ui.family.FamilyManagerActivity
import zyxd.fish.live.ui.family.FamilyMemberAtActivity
import zyxd.fish.live.ui.family.FamilyMemberListAt
import zyxd.fish.live.ui.family.FamilyPlazaActivity
import zyxd.fish.live.ui.family.FamilyPlazaSearchActivity
import zyxd.fish.live.ui.family.FamilyRecruitBonusActivity
import zyxd.fish.live.ui.family.FamilyRedPackInfoActivity
import zyxd.fish.live.ui.family.FamilySettingActivity
import zyxd.fish.live.web.MyWebPageTwo

/**
 * Stateless singleton: every function is an independent entry point, so callers need no setup or
 * call order.
 */
object MFGT {

    // 去编辑资料页
    fun gotoInfoActivity(activity: Activity) {
        // Starts the edit page with no extras, unlike gotoEditActivity2, which adds openAlbumHead.
        val intent = Intent(activity, EditMyInfoPage::class.java)
        activity.startActivity(intent)
    }

    //去女神主页
    fun goToPersonaHomePage3Own(activity: Activity, userId: Long) {
        // The only parameter handed over is userId, passed through the map that
        // AppUtils.startActivity receives.
        val map: HashMap<String, Any> = HashMap()
        map["userId"] = userId
        AppUtils.startActivity(activity, PersonaHomePage3Own::class.java, map)
    }

    // 去用户详情页
   fun gotoUserInfoActivity(activity: Context?, anchorId: Long, source: String?) {
       // This overload accepts a null context and a null source; a null context returns without
       // doing anything.
       if (activity == null)
           return
        // The map allows null values because source may be null here; isGoneNext is fixed to false
        // in this overload.
        val map: HashMap<String, Any?> = HashMap()
        map["userId"] = anchorId
        map["isGoneNext"] = false
        map["source"] = source
        AppUtils.startActivity(activity, PersonaHomePage2::class.java, map)
    }

    // 去用户详情页
    fun gotoUserInfoActivity(activity: Context, anchorId: Long, source: String, isGone: Boolean = false) {
        // Non-null variant: isGone defaults to false and is passed as isGoneNext, so callers can
        // hide the next-page control.
        val map: HashMap<String, Any> = HashMap()
        map["userId"] = anchorId
        map["isGoneNext"] = isGone
        map["source"] = source
        AppUtils.startActivity(activity, PersonaHomePage2::class.java, map)
    }

    // 去充值页
    fun gotoEtcActivity(source: String?) {
        // Delegates to RichesRouter without a context; the router decides which context starts the
        // recharge screen.
        RichesRouter.launchRechargeCenterActivity(source)
    }

    // 去充值页
    fun gotoEtcActivity(context: Context,source: String?) {
        // Same recharge route, but the caller's context is passed through.
        RichesRouter.launchRechargeCenterActivity(context, source)
    }

    //编辑资料页
    fun gotoEditActivity(activity: Activity?, isFinish: Boolean) {
        if (activity != null) {
            // Only isFinish is forwarded; no extras are put on the launch.
            AppUtils.startActivity(activity, EditMyInfoPage::class.java, isFinish)
        }
    }

    //设置头像（编辑资料页打开相册头像）
    fun gotoMyHeadPage(activity: Activity?) = gotoEditActivity2(activity, false, "1")

    //我的奖励（每日任务）页
    fun gotoMyRewardActivity(fromActivity: String) {
        // Uses ZyBaseAgent.getActivity() rather than a caller-supplied page; if no current
        // activity is available the call returns silently.
        val activity = ZyBaseAgent.getActivity() ?: return
        // Passes the caller label under fromActivity, with false as the last argument of
        // AppUtils.startActivity.
        AppUtils.startActivity(activity, DailyRewardActivity::class.java, hashMapOf<String, Any>("fromActivity" to fromActivity), false)
    }

    //每日领钻石：同一任务页
    fun gotoMyDiamondActivity(source: String, title: String) = gotoMyRewardActivity(source)

    //编辑资料页(头像跳转过来)
    fun gotoEditActivity2(activity: Activity?, isFinish: Boolean, openHead: String) {
        // The map is built before the null check. openHead reaches the page as openAlbumHead;
        // gotoMyHeadPage passes "1" with isFinish false.
        val map: HashMap<String, Any> = HashMap()
        map["openAlbumHead"] = openHead
        if (activity != null) {
            AppUtils.startActivity(activity, EditMyInfoPage::class.java, map, isFinish)
        }
    }

    //html标签视觉设置页
    fun gotoVisualSettingActivity(context: Context) {
        // Plain launch with no extras or flags.
        val intent = Intent(context, VisualSettingActivity::class.java)
        context.startActivity(intent)
    }

    //关注粉丝页面（保留跳转）
    fun gotoRelationActivity(context: Context?, relation: Int, showOperationBtn:Boolean=false) {
        // Routes through MineRouter with a fixed source label; relation and showOperationBtn are
        // forwarded as given.
        MineRouter.launchMineRelationActivity(relation, showOperationBtn, "个人主页")
    }

    //关注粉丝页面
    fun gotoRelationActivityNew(context: Context?,relation: Int) {
        if (context == null) return
        // The relation value travels under the key user_relation_new, which RelationActivityNew
        // has to read.
        val intent = Intent(context, RelationActivityNew::class.java)
        intent.putExtra("user_relation_new",relation)
        context.startActivity(intent)
    }

    //去系统通知activity
    fun gotoSystemNoticeActivity(context: Context?, systemMsgType: String?) {
        // Both arguments are required; a null for either one skips the launch.
        if (context == null || systemMsgType == null) return
        val intent = Intent(context, SystemInfoActivity::class.java)
        // 去掉 c2c_ 前缀
        val systemMsgUserId = systemMsgType.removePrefix("c2c_")
        // The id sent under systemMsgType has the c2c_ prefix removed: "c2c_12345" becomes
        // "12345", and a value without the prefix passes through unchanged.
        intent.putExtra("systemMsgType", systemMsgUserId)
        context.startActivity(intent)
    }

    //去搜索页面
    fun gotoSearchActivity(context: Context?) {
        if (context == null) return
        val intent = Intent(context, SearchActivity::class.java)
        context.startActivity(intent)
    }

    //去帮助页面
    fun gotoHelpActivity(context: Context?) {
        if (context == null) return
        val intent = Intent(context, HelpActivity::class.java)
        context.startActivity(intent)
    }

    //去互联网三要素页面
    fun gotoWebAgentActivity(context: Context, type: Int) {
        // The caller's type is passed as web_type; MyWebPageTwo chooses its content from it.
        val intent = Intent(context, MyWebPageTwo::class.java)
        intent.putExtra("web_type", type)
        context.startActivity(intent)
    }

    //去互联网三要素页面
    fun gotoWebAgentActivity(context: Context, url: String) {
        val intent = Intent(context, MyWebPageTwo::class.java)
        // The URL overload fixes web_type to 11 and adds the address under myWebUrl, so both
        // extras must stay in step with what MyWebPageTwo expects.
        intent.putExtra("web_type", 11)
        intent.putExtra("myWebUrl", url)
        context.startActivity(intent)
    }

    //IM拨打电话接口
    fun gotoCallActivity(context: Activity?, source: String, price: String, anchorAvatar: String,
                          anchorNick: String, anchorId: Long, type: Int, soundnum: Long,
                          chatsex: Int, orderid: String,discountType: Int=0) {
        // Chooses the launching page. If the caller's activity is already finishing, the current
        // activity from ZyBaseAgent is used instead; a null result falls through to the tracking
        // branch at the end.
        val nowContext: Activity?
        if (AppUtils.isPageFinish(context)) {
            //context已问结束的页面,获取新的context
            nowContext = ZyBaseAgent.getActivity()
        } else {
            nowContext = context
        }
        if (nowContext != null) {
            //如果页面正常，则直接使用nowContext
            //判断当前是否在通话页面
            val isCallingPage = PageManager.isCallingPage()
            if (isCallingPage) {
                CallManager().trackNoUserInfo(anchorId, source, "正在通话中")
                return
            }
            if (AppUtils.isMinimizeChatRoom()) {
                ToastUtil.showToast("正在房间中无法使用")
                return
            }
            // Compares the target with the signed-in user id in CacheData, so a user can't start a
            // call to themselves.
            if (anchorId == CacheData.mUserId) {
                CallManager().trackNoUserInfo(anchorId, source, "电话接听方id等于用户本身id")
                return
            }
            // Every parameter maps to one extra; discountType defaults to 0 when callers omit it.
            val intent = Intent(nowContext, CallActivity::class.java)
            intent.putExtra("user_avatar", anchorAvatar)
            intent.putExtra("user_nick", anchorNick)
            intent.putExtra("user_id", anchorId)
            intent.putExtra("video_type", type)
            intent.putExtra("soundnum", soundnum)
            intent.putExtra("chatsex", chatsex)
            intent.putExtra("orderid", orderid)
            intent.putExtra("source", source)
            intent.putExtra("price", price)
            intent.putExtra("discountType", discountType)
            nowContext.startActivity(intent)
            // Passing 0 for both animations replaces the default transition, so the call screen
            // appears without an open animation.
            nowContext.overridePendingTransition(0, 0)
        } else {
            // Reached when neither the caller's page nor ZyBaseAgent supplied an activity; the
            // failure is only tracked, with no user feedback.
            CallManager().trackNoUserInfo(anchorId, source, "获取不到activity")
        }
    }

    /**
     * Keys are lowercase (userid, remarkname), and remarkActivity must read them exactly as
     * spelled.
     */
    fun gotoRemarkActivity(activity: Activity, userId: String, name: String, remarkName: String, type: String) {
        val map: HashMap<String, Any> = HashMap()
        map["userid"] = userId
        map["name"] = name
        map["remarkname"] = remarkName
        map["type"] = type
        AppUtils.startActivity(activity, remarkActivity::class.java, map)
    }

    @SuppressLint("SuspiciousIndentation")
    fun gotoVideoEndAt(activity: Activity, roomId: String, roomIdNew: String) {
        // For UI types UI12, UI13 and UI21 this method does nothing. For every other type it shows
        // the call-ended toast and opens VideoEndActivity, with true passed as the finish flag.
        val uiType = InitConfig.UI_TYPE
        val list = mutableListOf(AppUiType.UI12, AppUiType.UI13, AppUiType.UI21)
            if (uiType !in list) {
                ToastUtil.showToast("通话结束")
                val map: HashMap<String, Any> = HashMap()
                map["room_id"] = roomId
                map["room_id_new"] = roomIdNew
                AppUtils.startActivity(activity, VideoEndActivity::class.java, map, true)
            }
    }

    //自定义封面页面
    fun gotoVideoCoverAt(activity: Activity?) {
        if (activity == null) return
        val map: HashMap<String, Any> = HashMap()
        // Reads the cover URL from zyxd.fish.live.data.CacheData; the full name is needed because
        // the imported CacheData belongs to the base library.
        map["coverurl"] = zyxd.fish.live.data.CacheData.videoConverUrl
        AppUtils.startActivity(activity, VideoCoverActivity::class.java, map)
    }

    // 话题广场
    fun gotoTopicSquareAt(activity: Activity?) {
        if (activity == null) return
        // Launch with the finish flag false, so the caller stays on the back stack.
        AppUtils.startActivity(activity, DynamicTopicSquareActivity::class.java, false)
    }

    // 发送提醒页面
    fun gotoSendRemindAt(activity: Activity?, list: List<sendRemind>?) {
        if (activity == null) return
        val intent = Intent(activity, SendRemindActivity::class.java)
        intent.putExtra("Friend_list", list as Serializable?)
        // Started for a result with request code 20002, so the caller's onActivityResult must
        // check that same code to receive the chosen friends.
        activity.startActivityForResult(intent, 20002)
    }

    // 话题详情页面
    fun gotoTopicDetailsAt(activity: Activity?, data: TopicSquareData) {
        if (activity == null) return
        val intent = Intent(activity, TopicDetailsActivity::class.java)
        // TopicSquareData travels as a single extra, which compiles only because it is
        // Serializable or Parcelable.
        intent.putExtra("topic_data", data)
        activity.startActivity(intent)
        // After the new topic page starts, the caller is finished if it is itself a topic detail
        // page. Moving from one topic to another then replaces the page instead of stacking
        // copies, while other callers stay open.
        val localClassName = activity.localClassName
        if (localClassName.contains("TopicDetailsActivity")) {
            activity.finish()
        }
    }

    // 动态详情页面
    fun gotoDynamicDetailAt(activity: Activity?, dynamicId: String, otherId: Long) {
        if (activity == null) return
        val intent = Intent(activity, DynamicDetailPage::class.java)
        // dynamicId is a String and dynamicUserId a Long, and DynamicDetailPage must read them
        // with the matching types.
        intent.putExtra("dynamicId", dynamicId)
        intent.putExtra("dynamicUserId", otherId)
        activity.startActivity(intent)
    }

    fun gotoEditHelloAt(activity: Activity?) {
        if (activity == null) return
        // Plain launch of the greeting editor; the caller is kept.
        AppUtils.startActivity(activity, EditHelloActivity::class.java, false)
    }

    // 发文字 isHiPai:是否是打招呼 autoInput:是否打开输入框 chatType:打招呼页面的类型
    fun gotoEditHelloHiAt(activity: Activity?, isHiPai: Boolean = false, autoInput: Boolean = false, chatType:Int=0) {
        if (activity == null) return
        val map: HashMap<String, Any> = HashMap()
        // All three options are forwarded even at their defaults (false, false, 0), so the page
        // always receives explicit values.
        map["isHiPai"] = isHiPai
        map["autoInput"] = autoInput
        map["chatType"] = chatType
        AppUtils.startActivity(activity, EditHelloHiActivity::class.java, map, false)
    }

    // 发语音
    fun gotoEditHelloVoiceAt(activity: Activity?, chatType:Int=0) {
        if (activity == null) return
        val map: HashMap<String, Any> = HashMap()
        // Only chatType is passed; it defaults to 0, as in the text and photo variants.
        map["chatType"] = chatType
        AppUtils.startActivity(activity, EditHelloVoiceActivity::class.java, map, false)
    }

    // 发照片
    fun gotoEditHelloPhotoAt(activity: Activity?, chatType:Int=0) {
        if (activity == null) return
        val map: HashMap<String, Any> = HashMap()
        map["chatType"] = chatType
        AppUtils.startActivity(activity, EditHelloPhotoActivity::class.java, map, false)
    }

    fun gotoLiveActivity(activity: Activity?, userId: Long, type: Int) {
        if (activity == null) return
        // Only FragmentActivity callers can launch, because the permission request needs one;
        // other activities return with nothing shown.
        if (activity is FragmentActivity) {
            // The minimized-room check runs before any permission dialog, so a blocked user isn't
            // asked for permissions first.
            if (AppUtils.isMinimizeChatRoom()) {
                ToastUtil.showToast("正在房间中无法使用")
                return
            }
            PermissionAgent.checkRequest(activity, { given0 ->
                Log.e("gotoLiveActivity", "" + given0)
                // The live page starts only when the permission callback reports 1 (camera,
                // microphone and storage were requested together); any other result just logs it.
                if (given0 == 1) {
                    val intent = Intent(activity, LiveActivity::class.java)
                    intent.putExtra("userType", type)
                    intent.putExtra("userId", userId)
                    activity.startActivity(intent)
                }
            }, Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun goToSelfIntroductionAt(activity: Activity?, str: String, im: String) {
        if (activity == null) return
        val intent = Intent(activity, Self_introductionActivity::class.java)
        intent.putExtra("content", str)
        intent.putExtra("img", im)
        // Uses the AppUtils.startActivity overload that takes a prepared Intent, with the finish
        // flag false.
        AppUtils.startActivity(activity, intent, false)
    }

    // 去系统设通知设置
    fun gotoSystemPushSetting(context: Context?) {
        if (context == null) return
        // If notifications are already enabled, only a toast is shown; otherwise the user is sent
        // to the app details settings screen.
        val isOpened: Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (!isOpened) {
            val intent = Intent()
            // NEW_TASK is set because the context may not be an Activity; settings opens for the
            // package named in the Uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", "com.zenvivik.jml", null)
            context.startActivity(intent)
        } else {
            ToastUtil.showToast("通知权限已开启")
        }
    }

    fun gotoOpenLocation(activity: Activity?, callbackInt: CallbackInt?) {
        if (activity == null) return
        // If location is already enabled, a toast is shown and the callback gets 1 at once, with
        // no request made.
        val locationIsOpen = PermissionAgent.locationIsOpen(activity)
        if (locationIsOpen) {
            AppUtil.showToast(activity, "位置权限已开启")
            callbackInt?.onBack(1)
        } else {
            val addItems = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            // Requests fine and coarse location together. The callback runs only when the result
            // is 1, so a denial leaves the caller with no callback.
            PermissionAgent.request(activity as FragmentActivity, { given0 ->
                if (given0 == 1) {
                    if (callbackInt != null) {
                        callbackInt.onBack(given0)
                    }
                }
            }, *addItems)
        }
    }

    /**
     * 女神补贴中心
     */
    fun gotoGoddessSubsidyCenter(activity: Activity?) {
        // Everything runs inside the checkVerify callback. A failed check, a null activity or an
        // empty goddessSubsidyUrl each end the flow silently, without a message.
        MineFragmentManager().checkVerify { result ->
            if (!result) {
                return@checkVerify
            }
            val context = activity ?: return@checkVerify
            val url = GlobalHtmlHelper.goddessSubsidyUrl
            if (url.isNoEmpty()) {
                // Opens the global subsidy URL in the in-app web page with a fixed title and false
                // as the last flag.
                AppUtil.jumpToMyWebPage(context, url, "女神补贴中心", false)
            }
        }
    }

    /***家族广场***/
    fun gotoFamilyPlazaActivity(activity: Activity?, source: String?) {
        if (activity == null) return
        val intent = Intent(activity, FamilyPlazaActivity::class.java)
        // source may be null and is put on the intent as is.
        intent.putExtra("source", source)
        activity.startActivity(intent)
    }

    /***开通家族***/
    fun gotoCreateFamilyActivity(activity: Activity?) {
        if (activity == null) return
        val intent = Intent(activity, CreateFamilyActivity::class.java)
        activity.startActivity(intent)
    }

    /***家族主页***/
    fun gotoFamilyHomeActivity(activity: Activity?, familyId: String?) {
        // Requires both an activity and a family id; a null for either one skips the launch.
        if (activity == null || familyId == null) return
        val intent = Intent(activity, FamilyHomeActivity::class.java)
        intent.putExtra("familyId", familyId)
        activity.startActivity(intent)
    }

    /**
     * Both the id and the current sign are passed, so the editor can prefill the existing text.
     */
    fun gotoFamilyEditSignActivity(activity: Activity?, familyId: String?, familySign: String) {
        if (activity == null || familyId == null) return
        val intent = Intent(activity, FamilyEditSignActivity::class.java)
        intent.putExtra("familyId", familyId)
        intent.putExtra("familySign", familySign)
        activity.startActivity(intent)
    }

    /**
     * Requires a non-null familyId, unlike the member-list routes below, which pass null through.
     */
    fun gotoFamilySettingActivity(activity: Activity?, familyId: String?) {
        if (activity == null || familyId == null) return
        val intent = Intent(activity, FamilySettingActivity::class.java)
        intent.putExtra("familyId", familyId)
        activity.startActivity(intent)
    }

    /**
     * familyId is not checked and may reach the page as null; memberType selects which list the
     * page shows.
     */
    fun gotoFamilyMemberListAt(activity: Activity?, familyId: String?, familyMemberType: Int) {
        if (activity == null) return
        val intent = Intent(activity, FamilyMemberListAt::class.java)
        intent.putExtra("familyId", familyId)
        intent.putExtra("memberType", familyMemberType)
        activity.startActivity(intent)
    }

    /**
     * Same extras as the member list but a different page; memberType defaults to 2.
     */
    fun gotoFamilyMemberAtActivity(activity: Activity?, familyId: String?, familyMemberType: Int = 2) {
        if (activity == null) return
        val intent = Intent(activity, FamilyMemberAtActivity::class.java)
        intent.putExtra("familyId", familyId)
        intent.putExtra("memberType", familyMemberType)
        activity.startActivity(intent)
    }

    /**
     * Checks membership with pageType 1. The optional callback gets the raw result first: 1 for a
     * member, or the SDK error code. Only a result of 1 opens the chat, with a fixed source label
     * and no launch callback.
     */
    fun gotoFamilyChatActivityCheck(activity: Activity?, groupId: String, flag: Int, callback: ((Int) -> Unit)? = null) {
        checkIsInFamilyChat(groupId, 1) { result ->
            callback?.invoke(result)
            if (result == 1) {
                gotoFamilyChatActivity(activity, groupId, "H5链接内触发跳转", null)
            }
        }
    }

    /**
     * Looks the family up among the user's joined IM groups. On a match the callback gets pageType
     * back, which lets callers tell success from an SDK error code they receive through the same
     * callback.
     */
    fun checkIsInFamilyChat(familyId: String, pageType: Int, callback: (Int) -> Unit) {
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(groups: List<V2TIMGroupInfo>?) {
                groups?.forEach {
                    // Group ids are compared exactly. The return exits onSuccess, because forEach
                    // is inline, so the toast below runs only when no group matched.
                    if (it.groupID == familyId) {
                        callback.invoke(pageType)
                        return
                    }
                }
                // When the family isn't among the joined groups, only this toast appears and the
                // callback is not invoked, so callers simply don't navigate.
                ToastUtil.showToast("您已不在该家族群")
            }

            override fun onError(code: Int, desc: String?) {
                // SDK failures pass the error code to the same callback; callers launch only when
                // the value equals their pageType.
                callback.invoke(code)
            }
        })
    }

    /**
     * 检查用户是否已经入群
     */
    fun checkIsInFamilyChatJoin(familyId: String, callback: CallbackInt) {
        // Result codes are inverted: onBack(0) means already a member and onBack(1) means not a
        // member. An empty or null group list gives 1.
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(groups: List<V2TIMGroupInfo>?) {
                var isIn = false
                groups?.forEach {
                    if (it.groupID == familyId) {
                        isIn = true
                        callback.onBack(0)
                        // Returns from onSuccess on the first match, so the callback fires exactly
                        // once on success.
                        return
                    }
                }
                if (!isIn) {
                    callback.onBack(1)
                }
            }

            override fun onError(code: Int, desc: String?) {
                // On query failure only a toast asks the user to log in again; the callback is not
                // called, so the caller gets no result.
                val msg = "检测失败，请重新登录重试"
                ToastUtil.showToast(msg)
            }
        })
    }

    /***家族群聊***/
    fun gotoFamilyChatActivity(
        activity: Activity?,
        groupId: String,
        source: String?,
        callback: CallbackInt? = null,
    ) {
        // Result codes: -2 for a missing or finished page, -3 for an empty group id, -1 for a
        // failed conversation query, and 1 for a successful launch or an ignored duplicate.
        if (activity == null) {
            callback?.onBack(-2)
            return
        }
        if (TextUtils.isEmpty(groupId)) {
            callback?.onBack(-3)
            return
        }
        // FamilyChatLaunchGate decides whether this groupId may launch now. A refused attempt is
        // logged and reported as 1, the same code as success, so callers don't retry.
        if (!FamilyChatLaunchGate.tryAcquire(groupId)) {
            Log.i("FamilyChatLaunch", "ignore duplicate launch, groupId=$groupId, source=$source")
            callback?.onBack(1)
            return
        }
        // IM group conversations use the group_ prefix: "123" becomes "group_123", while any id
        // already containing "group_" is used unchanged.
        val conversationId = if (groupId.contains("group_")) groupId else "group_$groupId"
        V2TIMManager.getConversationManager().getConversation(
            conversationId,
            object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(conversation: V2TIMConversation?) {
                    // The conversation lookup is asynchronous, so the page may have closed since
                    // the first check; it is checked again before starting.
                    if (AppUtils.isPageFinish(activity)) {
                        callback?.onBack(-2)
                        return
                    }
                    val intent = Intent(activity, FamilyChatActivity::class.java)
                    // The chat page receives groupId exactly as the caller passed it, not the
                    // prefixed conversation id.
                    intent.putExtra("chatId", groupId)
                    val atInfoList = conversation?.groupAtInfoList
                    // Pending @-mentions from the conversation are wrapped in atInfo and sent as a
                    // Gson JSON string; with none, the extra is left off.
                    if (atInfoList != null && atInfoList.size > 0) {
                        val data = atInfo(atInfoList)
                        intent.putExtra("at_group_list", Gson().toJson(data))
                    }
                    // The unread count is taken from the first entry of headSystemList, not from the
                    // conversation that was just looked up.
                    if (ConversationDataHelper.getHeadSystemList().size > 0) {
                        intent.putExtra("unread_msg", ConversationDataHelper.getHeadSystemList()[0].unreadCount)
                    }
                    // source may be null and is forwarded unchanged.
                    intent.putExtra("source", source)
                    activity.startActivity(intent)
                    callback?.onBack(1)
                }

                override fun onError(code: Int, desc: String) {
                    Log.e("FamilyChatLaunch", "query conversation failed, code=$code, desc=$desc")
                    // Lookup failures are logged with the SDK code and reported as -1; no page is
                    // opened.
                    callback?.onBack(-1)
                }
            }
        )
    }

    /***群管理***/
    fun gotoFamilyManagerActivity(activity: Activity?, familyId: String) {
        if (activity == null) return
        val intent = Intent(activity, FamilyManagerActivity::class.java)
        // Launch without a membership check; gotoFamilyManagerActivityCheck adds that check.
        intent.putExtra("familyId", familyId)
        activity.startActivity(intent)
    }

    fun gotoFamilyManagerActivityCheck(activity: Activity?, groupId: String) {
        // Checks membership with pageType 2 and opens management only when the result equals 2;
        // SDK error codes and missing membership do nothing.
        checkIsInFamilyChat(groupId, 2) { result ->
            if (result == 2) {
                gotoFamilyManagerActivity(activity, groupId)
            }
        }
    }

    /***家族广场搜索***/
    fun gotoFamilyPlazaSearchActivity(activity: Activity?) {
        if (activity == null) return
        val intent = Intent(activity, FamilyPlazaSearchActivity::class.java)
        activity.startActivity(intent)
    }

    fun gotoFamilyEditNameActivity(activity: Activity?, familyId: String?, familyName: String) {
        if (activity == null || familyId == null) return
        val intent = Intent(activity, FamilyEditNameActivity::class.java)
        // Passes the current name so the editor can show it.
        intent.putExtra("familyId", familyId)
        intent.putExtra("familyName", familyName)
        activity.startActivity(intent)
    }

    /***家族黑名单***/
    fun gotoFamilyBlackListActivity(activity: Activity?, familyId: String?) {
        if (activity == null) return
        val intent = Intent(activity, FamilyBlacklistActivity::class.java)
        // familyId is not null-checked here and may reach the page as null.
        intent.putExtra("familyId", familyId)
        activity.startActivity(intent)
    }

    // 去发布动态页面 ，topicId：话题id，topicContent：话题内容，isStartResult true：startActivityForResult ---- false:startActivity
    private fun gotoSendDynamicActivity(activity: Activity?, topicId: Int? = 0, topicContent: String? = "", isStartResult: Boolean = false) {
        // isStartResult selects startActivityForResult with request code 100, which the caller
        // must handle; otherwise a plain launch.
        if (activity == null) return
        val intent = Intent(activity, SendActivity::class.java)
        intent.putExtra("topic_id", topicId)
        intent.putExtra("topic_content", topicContent)
        if (isStartResult) {
            activity.startActivityForResult(intent, 100)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * Public entry point: requests storage read and write access, and only a result of 1 opens the
     * publish page. topicId defaults to -1 here, while the private method defaults to 0.
     */
    fun gotoSendDynamicActivityCheck(activity: Activity?, topicId: Int? = -1, topicContent: String? = "", isStartResult: Boolean = false) {
        if (activity == null) return
        val permission = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        PermissionAgent.checkRequest(activity as FragmentActivity, { given0 ->
            if (given0 == 1) {
                gotoSendDynamicActivity(activity, topicId, topicContent, isStartResult)
            }
        }, *permission)
    }

    // 家族招募收益入口
    fun gotoFamilyRecruitBonusActivity(activity: Activity?) {
        if (activity == null) return
        // Plain launch with no extras.
        val intent = Intent(activity, FamilyRecruitBonusActivity::class.java)
        activity.startActivity(intent)
    }

    // 家族红包详情入口
    fun gotoFamilyRedPackInfoActivity(activity: Activity?, redlogid: String, type: String = "0") {
        if (activity == null) return
        val intent = Intent(activity, FamilyRedPackInfoActivity::class.java)
        intent.putExtra("redlogid", redlogid)
        // type defaults to the string "0" and is passed as a String, not a number.
        intent.putExtra("type", type)
        activity.startActivity(intent)
    }

    /**
     * 我的相册入口
     */
    fun gotoMyAlbumActivity(activity: Activity?) {
        if (activity == null) return
        // Plain launch of the user's own album.
        val intent = Intent(activity, AlbumMyActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * 官方小助手
     */
    fun gotoOfficialChatActivity(context: Context?) {
        if (context == null) return
        // Accepts any Context and starts the assistant chat without extra flags.
        val intent = Intent(context, OfficialAssistantActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Defaults: videoType -1, videoId -1, isVideoShow false. All four values are always put on the
     * intent, so the player can compare them with those defaults.
     */
    fun gotoVideoPreviewActivity(activity: Activity?, videoUrl: String, videoType:Int=-1, videoId:Long=-1, isVideoShow:Boolean=false) {
        if (activity == null) return
        val intent = Intent(activity, VideoPlayActivity2::class.java)
        intent.putExtra("videoPath", videoUrl)
        intent.putExtra("videoType", videoType)
        intent.putExtra("videoId", videoId)
        intent.putExtra("isVideoShow", isVideoShow)
        // setFlags replaces any flags already on the intent with NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    // 娱乐相关
    fun gotoFamilyPlazaListFra(activity: Activity?) {
        if (activity == null) return
        // When the caller isn't HomePage, HomePage is started and the caller stays open. The tab
        // event is posted right after either way.
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
        }
        // The tag list is the path of tabs to select, in order. This one is ENTERTAINMENT then
        // FAMILY_PLAZA; the discount route uses ENTERTAINMENT, DATING, DAT_DISCOUNT.
        val tags: MutableList<FragTag> = ArrayList()
        tags.add(FragTag.ENTERTAINMENT)
        tags.add(FragTag.FAMILY_PLAZA)
        val eventFraChange = EventFraChange(tags)
        EventBus.getDefault().post(eventFraChange)
    }

    // 娱乐相关
    fun gotoDatingListFra(activity: Activity?) {
        if (activity == null) return
        // Same pattern as the plaza route, with ENTERTAINMENT then DATING.
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
        }
        val tags: MutableList<FragTag> = ArrayList()
        tags.add(FragTag.ENTERTAINMENT)
        tags.add(FragTag.DATING)
        val eventFraChange = EventFraChange(tags)
        EventBus.getDefault().post(eventFraChange)
    }

    // 娱乐相关
    fun gotoDatingDiscountFra(activity: Activity?) {
        if (activity == null) return
        // Unlike the plaza and dating-list routes, this one also finishes the caller once HomePage
        // is started.
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
            activity.finish()
        }
        val tags: MutableList<FragTag> = ArrayList()
        tags.add(FragTag.ENTERTAINMENT)
        tags.add(FragTag.DATING)
        tags.add(FragTag.DAT_DISCOUNT)
        val eventFraChange = EventFraChange(tags)
        EventBus.getDefault().post(eventFraChange)
    }

    // 娱乐相关
    fun gotoDatingHighFra(activity: Activity?) {
        if (activity == null) return
        // Finishes a non-home caller, then posts the three-level path ending in DAT_HIGH_BEAUTY.
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
            activity.finish()
        }
        val tags: MutableList<FragTag> = ArrayList()
        tags.add(FragTag.ENTERTAINMENT)
        tags.add(FragTag.DATING)
        tags.add(FragTag.DAT_HIGH_BEAUTY)
        val eventFraChange = EventFraChange(tags)
        EventBus.getDefault().post(eventFraChange)
    }

    // 娱乐相关
    fun gotoDatingActiveFra(activity: Activity?) {
        if (activity == null) return
        // Same flow as the discount route, with DAT_ACTIVITY as the innermost tag.
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
            activity.finish()
        }
        val tags: MutableList<FragTag> = ArrayList()
        tags.add(FragTag.ENTERTAINMENT)
        tags.add(FragTag.DATING)
        tags.add(FragTag.DAT_ACTIVITY)
        val eventFraChange = EventFraChange(tags)
        EventBus.getDefault().post(eventFraChange)
    }

    // 娱乐相关
    fun gotoLiveListFra(activity: Activity?) {
        if (activity == null) return
        // Keeps the caller open, then posts ENTERTAINMENT then HOME_LIVE.
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
        }
        val tags: MutableList<FragTag> = ArrayList()
        tags.add(FragTag.ENTERTAINMENT)
        tags.add(FragTag.HOME_LIVE)
        val eventFraChange = EventFraChange(tags)
        EventBus.getDefault().post(eventFraChange)
    }

    // 娱乐相关
    fun gotoChatRoomFra(activity: Activity?) {
        if (activity == null) return
        // Keeps the caller open, then posts ENTERTAINMENT then CHAT_ROOM.
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
        }
        val tags: MutableList<FragTag> = ArrayList()
        tags.add(FragTag.ENTERTAINMENT)
        tags.add(FragTag.CHAT_ROOM)
        val eventFraChange = EventFraChange(tags)
        EventBus.getDefault().post(eventFraChange)
    }

    // 娱乐相关
    fun gotoHomeGoddessFra(activity: Activity?) {
        if (activity == null) return
        // Keeps the caller open, then posts ENTERTAINMENT then HOME_GODDESS.
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
        }
        val tags: MutableList<FragTag> = ArrayList()
        tags.add(FragTag.ENTERTAINMENT)
        tags.add(FragTag.HOME_GODDESS)
        val eventFraChange = EventFraChange(tags)
        EventBus.getDefault().post(eventFraChange)
    }

    /**
     * 去首页
     * 全部tab
     */
    fun gotoHomeActivity(activity: Context?) {
        if (activity == null) return
        val intent = Intent(activity, HomePage::class.java)
        // Launch failures are caught and printed, not rethrown. The tab routes above go on to post
        // their events even when HomePage failed to start.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 动态
     */
    fun gotoDynamicFra(activity: Activity?) {
        if (activity == null) return
        // Posts a single DYNAMIC tag with no ENTERTAINMENT prefix, keeping the caller open.
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
        }
        val tags: MutableList<FragTag> = ArrayList()
        tags.add(FragTag.DYNAMIC)
        val eventFraChange = EventFraChange(tags)
        EventBus.getDefault().post(eventFraChange)
    }

    /**
     * 推荐
     */
    fun gotoHomeFra(activity: Activity?) {
        if (activity == null) return
        // Posts a single HOME tag, keeping the caller open.
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
        }
        val tags: MutableList<FragTag> = ArrayList()
        tags.add(FragTag.HOME)
        val eventFraChange = EventFraChange(tags)
        EventBus.getDefault().post(eventFraChange)
    }

    /**
     * 进入动态tab
     */
    fun gotoDynamicTabFra(activity: Activity?) {
        // Bottom-tab routes finish a non-home caller and then send a HomePageIndex through
        // AppUtils.sendBottomTabEvent instead of an EventFraChange.
        if (activity == null) return
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
            activity.finish()
        }
        AppUtils.sendBottomTabEvent(HomePageIndex.DYNAMIC)
    }

    /**
     * 进入消息tab
     */
    fun gotoMessageTabFra(activity: Activity?) {
        if (activity == null) return
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
            activity.finish()
        }
        // Selects the CHAT bottom tab.
        AppUtils.sendBottomTabEvent(HomePageIndex.CHAT)
    }

    /**
     * 进入推荐tab
     */
    fun gotoHomeRecommendFra(activity: Activity?) {
        if (activity == null) return
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
            activity.finish()
        }
        // Selects the RECOMMEND bottom tab.
        AppUtils.sendBottomTabEvent(HomePageIndex.RECOMMEND)
    }

    /**
     * 进入首页tab
     */
    fun gotoHomeFoundFra(activity: Activity?) {
        if (activity == null) return
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
            activity.finish()
        }
        // Selects the FOUND bottom tab.
        AppUtils.sendBottomTabEvent(HomePageIndex.FOUND)
    }

    /**
     * 进入首页附近tab
     */
    fun gotoNearbyTabFra(activity: Activity?) {
        if (activity == null) return
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
            activity.finish()
        }
        // Selects the NEARBY bottom tab.
        AppUtils.sendBottomTabEvent(HomePageIndex.NEARBY)
    }

    /**
     * 进入我的tab
     */
    fun gotoMineTabFra(activity: Activity?) {
        if (activity == null) return
        if (activity !is HomePage) {
            gotoHomeActivity(activity)
            activity.finish()
        }
        // Selects the MINE bottom tab.
        AppUtils.sendBottomTabEvent(HomePageIndex.MINE)
    }

    /**
     * 隐私设置
     */
    fun gotoPrivateSetting(activity: Activity?) {
        if (activity == null) return
        val intent = Intent(activity, PrivateSetActivity::class.java)
        // Plain launch with no extras.
        activity.startActivity(intent)
    }

    /**
     * 邀请好友
     */
    fun gotoInviteCodeActivity(activity: Activity?) {
        if (activity == null) return
        val intent = Intent(activity, InviteCodeActivity::class.java)
        // Plain launch with no extras.
        activity.startActivity(intent)
    }

    /**
     * 进直播间
     */
    fun gotoLiveRoomActivity(activity: Context, anchor: Anchor?, type: Boolean) {}
}
