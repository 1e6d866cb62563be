/*
 * Routes incoming IM messages to app features. init registers one V2TIM advanced message listener.
 * The listener first hands each message to an open chat page, then to onRecvNewMessageData, which
 * tests the sender id, group id and custom content string in a fixed order. Matching messages go
 * to private parsers that decode the JSON with Gson or JSONObject, then post EventBus events, show
 * dialogs or float messages, or set call state. Several parsers mark a message as handled through
 * its cloudCustomData so it is acted on once. The held wx transfer message and its delayed task
 * are shared state that recycleRes clears together with the listener.
 */
package com.tencent.imsdk.v2

import android.text.TextUtils
import com.callenia.baselibrary.bean.ChatRoomRemindInfo
import com.callenia.baselibrary.bean.CheckFaceMsgBean
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.GlobalFloatScreenInfoBean
import com.callenia.baselibrary.bean.NotifyInfoBase
import com.callenia.baselibrary.bean.RechargeSuccessDialogInfo
import com.callenia.baselibrary.bean.RewardInfo
import com.callenia.baselibrary.bean.TaskRedPacket
import com.callenia.baselibrary.bean.UpdateDataBean
import com.callenia.baselibrary.bean.UserUpRemindMsg
import com.callenia.baselibrary.event.Baseevent
import com.callenia.baselibrary.event.ChatQuicklyGiftReachEvent
import com.callenia.baselibrary.event.EventRechargeSuccessDialog
import com.callenia.baselibrary.event.EventReciprocal
import com.callenia.baselibrary.event.EventUploadHello
import com.callenia.baselibrary.event.EventVideoInfo
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.FloatScreenFullPlayHelper
import com.callenia.baselibrary.manager.GlobalRedBagHelper
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.conversation.ConversationInitHelper
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.imsdk.conversation.SystemMessageHelper
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_imbase.QimClient
import com.daltavia.pins_imbase.bean.CommonIMTriggerBean
import com.daltavia.pins_imbase.bean.GlobalHelloRecommendPopupBean
import com.daltavia.pins_imbase.bean.GlobalRewardPopupBean
import com.daltavia.pins_imbase.bean.OnlineNotifyBean
import com.daltavia.pins_imbase.bean.TargetedRecommendBean
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgHelper
import zyxd.fish.imnewlib.util.IMNAppUtil
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.dialog.UserUpRemindDialog
import zyxd.fish.live.function.entertainment.EntertainmentHelper
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.visual_setting.VisualCallPriceSettingHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.manager.ConversationFraHelper
import zyxd.fish.live.manager.RemindFriends
import zyxd.fish.live.manager.TargetedRecommendCallTimeout
import zyxd.fish.live.ui.activity.HomePagePresenter
import zyxd.fish.live.ui.fragment.dating.HomeDatingFra
import zyxd.fish.live.utils.HomeInitHelper
import zyxd.fish.live.utils.JsonUtils

/**
 * TUI 接口收消息内容解析
 * 根据userId 和 groupId来区分消息类型
 */
object SystemNewMsgHelper {
    /**
     * Log tag used by the debug logs in onRecvNewMessageData and by the listener's error log.
     */
    private const val tag = "SystemNewMsgHelper_"
    /**
     * The single listener handed to the message manager; init creates it only while it is null,
     * and recycleRes unregisters it and sets it back to null.
     */
    private var listener2: V2TIMAdvancedMsgListener? = null
    /**
     * init flips this with compareAndSet, so its body runs once until recycleRes or a failed
     * registration sets it back to false.
     */
    private val isInit = AtomicBoolean(false) // 是否已经执行过init方法

    /**
     * Pending delayed show task on ZyBaseAgent.HANDLER; receiverWxTransfer clears any earlier task
     * before scheduling, so at most one is queued at a time.
     */
    private var wxTransferRunnable: Runnable? = null // 微信转账任务

    /**
     * 禁止解析数据
     */
    private val forbidContentList = setOf(
        "user_typing_status", // 对方正在输入
        "gbsxt", "dksxt",
        "gameGifType",
        "InsufficientBalance", // 余额不足
        "answerHeart",
        "TASK_C2C",

    )

    /**
     * Substring keys checked by receiverCallInfoMsg; the entry with the escaped quote matches the
     * raw JSON text of a GIFT businessID field. Several keys also appear in forbidContentList, so
     * those messages are posted as call info but never reach the float message path.
     */
    private val receiverCallList = setOf(
        "answerHeart",
        "chatGift",
        "businessID\":\"GIFT",
        "gbsxt", "dksxt",
        "spbrl", "voiceYes", "voiceNo",
        "gameGifType",
        "InsufficientBalance", // 余额不足
    )

    /**
     * Last wx transfer message that has not been shown yet; the delayed task uses compareAndSet so
     * it only clears the reference if no newer message has replaced it.
     */
    private val wxTransAccountMsg = AtomicReference<V2TIMMessage?>()
    /**
     * Plain Gson used by the barrage, task red packet and global red bag parsers; the other
     * parsers use GsonFactory's singleton instead.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * 系统消息的新消息的监听事件的
     */
    internal fun onRecvNewMessageData(msg: V2TIMMessage?) {
        // Order matters below: each branch that returns hides the message from every later check,
        // so a new message type must be placed before any broader branch that would swallow it.
        if (msg == null) return
        val userId = msg.userID
        // Most checks below are substring tests on this extracted text, so any marker string that
        // also appears inside another message's payload will match that message too.
        val content: String = AppUtils.getContent(msg)
        val groupId = msg.groupID
        val sender = msg.sender
        if (ConfigValue.isOpenLog) {
            LogUtil.d("${tag}", "系统消息接收解析啊 新消息：发送方2 userId:${userId} 内容 ： ${content}")
            LogUtil.d("${tag}", "系统消息接收解析啊 新消息：发送方2 groupId:${msg.groupID} 内容 ： ${content}")
            LogUtil.d("${tag}", "系统消息接收解析啊 新消息：发送方2 sender:${msg.sender} 内容 ： ${content}")
        }

        // 接收云控数据
        if (TextUtils.equals(userId, "nights_service") && !TextUtils.isEmpty(content)) {
            // Only these three msgType values are consumed and returned here; any other type from
            // nights_service falls through to the general flow, where receiverOnLiveMsg later
            // passes it to SystemMessageHelper.
            val parseMsg = QimClient.parseCustomMessage(msg)
            when (parseMsg.msgType) {
                "CALL_OF_FACE_CHECK_TIP" -> {
                    val msgJson = parseMsg.msgContent
                    // An empty body or a Gson failure gives null, so nothing is posted, but the
                    // branch still returns and the message goes no further.
                    val checkFaceBean: CheckFaceMsgBean? = if (msgJson.isNotEmpty()) {
                        try {
                            GsonFactory.getSingletonGson().fromJson(
                                msgJson,
                                object : TypeToken<CheckFaceMsgBean>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    if (checkFaceBean != null) {
                        EventBus.getDefault().post(checkFaceBean)
                    }
                    return
                }
                "COMMON_API_REFRESH" -> {
                    val msgJson = parseMsg.msgContent
                    val updateDataBean: UpdateDataBean? = if (msgJson.isNotEmpty()) {
                        try {
                            GsonFactory.getSingletonGson().fromJson(
                                msgJson,
                                object : TypeToken<UpdateDataBean>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    if (updateDataBean != null) {
                        // apiType 1 refreshes the review entry on the dating fragment and 2
                        // refreshes the call price switch config; any other value is parsed and
                        // ignored.
                        when (updateDataBean.apiType) {
                            1 -> {
                                refreshBeautyGoddessReviewEntry()
                            }

                            2 -> {
                                VisualCallPriceSettingHelper.refreshGlobalSwitchConfigAndNotifyAutoAnswer()
                            }

                            else -> {
                            }
                        }
                    }
                    return
                }
                "TIPS_OF_BUBBLE" -> {
                    val msgJson = parseMsg.msgContent
                    val chatRoomRemindInfo: ChatRoomRemindInfo? = if (msgJson.isNotEmpty()) {
                        try {
                            GsonFactory.getSingletonGson().fromJson(
                                msgJson,
                                object : TypeToken<ChatRoomRemindInfo>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    if (chatRoomRemindInfo != null) {
                        EntertainmentHelper.showChatRoomTipBubble(chatRoomRemindInfo)
                    }
                    return
                }

                else -> {

                }
            }
        }

        // 充值成功后弹框
        if (TextUtils.equals(userId, "notify_service") && !TextUtils.isEmpty(content)) {
            // Only RECHARGE_RESULT is consumed here; other notify_service messages continue to the
            // global red bag and level up checks further down.
            if (content.contains("RECHARGE_RESULT")) {
                val msgJson = QimClient.parseCustomMessage(msg).msgContent
                val rechargeSuccessDialogInfo: RechargeSuccessDialogInfo? = if (msgJson.isNotEmpty()) {
                    try {
                        GsonFactory.getSingletonGson().fromJson(
                            msgJson,
                            object : TypeToken<RechargeSuccessDialogInfo>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                if (rechargeSuccessDialogInfo != null) {
                    EventBus.getDefault().post(EventRechargeSuccessDialog(rechargeSuccessDialogInfo))
                }
                return
            }
        }

        //是弹幕播放
        if (TextUtils.equals(sender, "full_system") && TextUtils.equals(groupId, MMKVCommonUtils.getString(MMKVCommonKey.GLOBAL_POPUP_GROUP_ID, ""))) {
            // A message from full_system in the group whose id is stored under
            // GLOBAL_POPUP_GROUP_ID always returns after this check, even with empty content, so
            // it never reaches the group path below.
            if (!TextUtils.isEmpty(content)) {
                receiveFullFloatScreen(msg, content)
            }
            return
        }
        //快速匹配视频弹窗
        receiveQuickMatchVideo(msg, content)

        // The quick match check above does not return, so it also runs for group messages. Any
        // non-empty group id ends the flow here, and the group id is passed in place of a user id.
        if (msg.groupID != null && msg.groupID != "") {
            val id = msg.groupID
            receiverOnLiveMsg(msg, content, id)//群消息包括直播间和派对的群消息
            return
        }

        // A message with neither a group id nor a user id is not processed further.
        if (TextUtils.isEmpty(userId)) {
            return
        }

        if (!TextUtils.isEmpty(content)) {
            // 接收招呼审核消息
            val wordExamine = "招呼审核"
            // Posting the hello review event does not end processing; the same message keeps going
            // through the steps below.
            if (content.contains(wordExamine)) {
                EventBus.getDefault().post(EventUploadHello(true))
            }

            // Posts at most one EventVideoInfo for the first receiverCallList key found and never
            // stops the flow.
            receiverCallInfoMsg(msg, content)

            //微信转账数据解析
            receiverWxTransfer(msg, content)

            // parseGlobalRedBag returns true for every notify_service GLOBAL_POPUP_WINDOW_V2
            // message, including ones already marked read, and that ends processing.
            if (parseGlobalRedBag(msg, userId, content)) return
        }

        //解析红包数据
        receiverUserRedPacketMsg(msg, userId, content)
        // 解析vip升级系统消息
        getUserLevUpMsg(userId, content)

        // The steps from here to the global hello popup run for every remaining message; each
        // returns early unless its own marker is present.
        receiverCallInfo(msg)

        // Loads conversation data for a numeric sender that has no cached conversation yet.
        updateConversationInfo(userId)

        receiveRedPkgTask(content)

        receiveCallOfGoddessRecommend(content)

        receiveGlobalRewardPopup(content)

        receiveGlobalHelloRecommendPopup(content)

        // 接收App更新数据
        if (!TextUtils.isEmpty(content) && content.contains("EVENT_TRIGGER_APP")) {
            // Decodes the whole content as a wrapper with a CommonIMTriggerBean body and passes
            // its eventTrigger and extra on. The branch returns even when decoding gives null.
            val customImMsgHead: CommonNewCustomImMsgBean<CommonIMTriggerBean>? = if (content.isNotEmpty()) {
                try {
                    GsonFactory.getSingletonGson().fromJson(
                        content,
                        object : TypeToken<CommonNewCustomImMsgBean<CommonIMTriggerBean>>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (customImMsgHead != null) {
                receiverAppUpdateMsg(
                    msg, customImMsgHead.body?.eventTrigger,
                    content, customImMsgHead.body?.extra
                )
            }
            return
        }

        // 相互喜欢的信息接受
        if (!TextUtils.isEmpty(content) && content.contains("INTERACT_EFFECT_NOTIFY")) {
            // Mutual like notifications only post EventReciprocal and end here.
            EventBus.getDefault().post(EventReciprocal())
            return
        }

        //刷新当前页面的真人照片数据
        if (!TextUtils.isEmpty(content) && (content.contains("AUTH_STATE_CHANGE") || content.contains(
                "真人认证审核"
            ))
        ) {
            // Builds a new HomeInitHelper around a fresh presenter and runs init to reload the
            // data; processing continues after this.
            HomeInitHelper(HomePagePresenter(null)).init()
        }

        // 过滤用户相关的消息
        if (!TextUtils.isEmpty(content)) {
            // Any forbidden substring stops the message before the self check and the float
            // message display.
            forbidContentList.forEach {
                if (content.contains(it)) {
                    return
                }
            }
        }

        // Messages whose user id equals the current user's id are not shown.
        if (TextUtils.equals(
                userId,
                AppUtils.getUserIdStr()
            )
        ) { //过滤自己发给自己的消息
            return
        }

        // Remaining direct messages are routed by sender id in receiverOnLiveMsg.
        receiverOnLiveMsg(msg, content, userId)
    }

    /**
     * 针对性推荐
     */
    private fun receiveCallOfGoddessRecommend(content: String) {
        // Returns at once unless the content has the recommend marker. Only the JSON body object
        // is decoded; a CALL_TIMEOUT recommendation also goes to TargetedRecommendCallTimeout, and
        // every decoded bean is posted to EventBus.
        if (content.isEmpty()) return
        if (!content.contains("CALL_OF_GODDESS_RECOMMEND")) {
            return
        }
        // Content that is not a JSON object makes this constructor throw; the exception is not
        // caught here and reaches the catch in the listener that init creates.
        val body = JSONObject(content).optJSONObject("body") ?: return
        // The body object is serialized back to a string so Gson can map it onto the typed bean; a
        // Gson failure gives null and the check below returns.
        val targetBean: TargetedRecommendBean? = body.toString().let { bodyJson ->
            if (bodyJson.isNotEmpty()) {
                try {
                    GsonFactory.getSingletonGson().fromJson(
                        bodyJson,
                        object : TypeToken<TargetedRecommendBean>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
        if (targetBean == null) return
        // Only the CALL_TIMEOUT recommend type gets the extra timeout handling; all types are
        // still posted below.
        if (targetBean.recommendType == SwitchConfigBean.TriggerConfig.Type.CALL_TIMEOUT.value) {
            TargetedRecommendCallTimeout.onPush(targetBean)
        }
        EventBus.getDefault().post(targetBean)
    }

    /**
     * 招呼-推荐弹窗
     */
    private fun receiveGlobalHelloRecommendPopup(content: String) {
        // Same body extraction as receiveCallOfGoddessRecommend, but with the hello popup marker
        // and bean type, and the result is posted without a type check.
        if (content.isEmpty()) return
        if (!content.contains("GLOBAL_HELLO_RECOMMEND_POPUP")) {
            return
        }
        val body = JSONObject(content).optJSONObject("body") ?: return
        val bean: GlobalHelloRecommendPopupBean? = body.toString().let { bodyJson ->
            if (bodyJson.isNotEmpty()) {
                try {
                    GsonFactory.getSingletonGson().fromJson(
                        bodyJson,
                        object : TypeToken<GlobalHelloRecommendPopupBean>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
        EventBus.getDefault().post(bean)
    }

    /**
     * 全局奖励弹窗
     */
    private fun receiveGlobalRewardPopup(content: String) {
        // Same body extraction again, for the global reward popup marker and bean.
        if (content.isEmpty()) return
        if (!content.contains("GLOBAL_REWARD_POPUP")) {
            return
        }
        val body = JSONObject(content).optJSONObject("body") ?: return
        val bean: GlobalRewardPopupBean? = body.toString().let { bodyJson ->
            if (bodyJson.isNotEmpty()) {
                try {
                    GsonFactory.getSingletonGson().fromJson(
                        bodyJson,
                        object : TypeToken<GlobalRewardPopupBean>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
        EventBus.getDefault().post(bean)
    }

    /**
     * Shows or hands off recent messages by sender. The timestamp is brought to seconds: a value
     * with more than 10 digits is divided by 1000, so 1700000000123 becomes 1700000000.
     */
    private fun receiverOnLiveMsg(msg: V2TIMMessage?, content: String, userId: String) {
        if (msg == null) return
        var messageTime = msg.timestamp
        if (messageTime.toString().length > 10) {
            messageTime /= 1000
        }
        val currentTime = V2TIMManager.getInstance().serverTime
        // Messages more than 10 seconds behind the SDK server time are dropped. For example, with
        // server time 1000 a message at 985 gives 15 and is dropped, while one at 995 gives 5 and
        // passes.
        if (currentTime - messageTime > 10) {
            return
        }
        when {
            // The first matching branch wins, so the online notify id is tested before the group
            // check and the generic numeric id check.
            TextUtils.equals("system_online_notify", userId) -> { //直播定时提醒通知信息
                var expireTime: Long = 0
                val bean: OnlineNotifyBean? = if (content.isNotEmpty()) {
                    try {
                        GsonFactory.getSingletonGson()
                            .fromJson(content, object : TypeToken<OnlineNotifyBean>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                if (bean != null) {
                    expireTime = bean.body?.expiredTime ?: 0
                }
                // expireTime stays 0 when the bean or its body is missing, so currentTime is
                // always at least 0 and such notices return without being shown; only notices not
                // yet expired are shown with type 5.
                if (currentTime >= expireTime) return

                HomePageData.getPage()?.floatMessageHelper?.show(msg, true, 5)
            }
            // Group messages arrive here from the group branch in onRecvNewMessageData and are
            // shown with type 1.
            msg.groupID != null && msg.groupID != "" ->
                HomePageData.getPage()?.floatMessageHelper?.show(msg, false, 1)

            TextUtils.equals("system_notice", userId) || TextUtils.equals(
                "system_activity",
                userId
            ) ->
                HomePageData.getPage()?.floatMessageHelper?.show(msg, true, 0)//系统通知消息
            // nights_service messages whose type was not consumed at the top of
            // onRecvNewMessageData are passed on here.
            TextUtils.equals("nights_service", userId) -> SystemMessageHelper.receiver(msg)

            TextUtils.equals("notify_tips", userId) -> {
                RemindFriends.parseMsg(content, msg) //加友谊值相关通知消息
            }
            TextUtils.equals("system_secretary", userId) -> {
                val title = msg.offlinePushInfo?.title
                // Shows type 3 when the offline push title contains the keyword tested here,
                // otherwise type 2.
                val showType = if (isNoEmpty(title) && title?.contains("微信") == true) 3 else 2
                HomePageData.getPage()?.floatMessageHelper?.show(msg, false, showType)
            }
            // Any other sender id that AppUtils.toLong turns into a nonzero number is shown as a
            // regular user message; ids for which it gives 0 show nothing.
            AppUtils.toLong(userId) != 0L ->
                HomePageData.getPage()?.floatMessageHelper?.show(msg, false, 1)
        }
    }

    /**
     * Repeated or concurrent calls return at once because of the compareAndSet. The listener is
     * removed before it is added, so it is never registered twice. If registration throws, isInit
     * is reset and the exception rethrown so a later call can try again.
     */
    fun init() {
        if (!isInit.compareAndSet(false, true)) {
            return
        }
        if (null == listener2) listener2 = object : V2TIMAdvancedMsgListener() {
            // A chat page that is still open gets the message first, then the system parsing runs.
            // Any exception from either is logged and swallowed so the SDK callback does not fail.
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                try {
                    if (msg != null) {
                        val chatPage = IMNAppUtil.getChatPage()
                        if (!AppUtils.isPageFinish(chatPage)) {
                            chatPage?.onRecvNewMessage(msg)
                        }
                    }
                    onRecvNewMessageData(msg)
                } catch (e: Exception) {
                    LogUtil.d(tag, "onRecvNewMessage error:${e.message}")
                }
            }

            // Revocations are only forwarded, and only to a chat page that has not finished.
            override fun onRecvMessageRevoked(msgID: String?) {
                super.onRecvMessageRevoked(msgID)
                val chatPage = IMNAppUtil.getChatPage()
                if (!AppUtils.isPageFinish(chatPage)) {
                    msgID?.let { chatPage?.onRecvMessageRevoked(it) }
                }
            }

            override fun onRecvMessageReadReceipts(receiptList: MutableList<V2TIMMessageReceipt>?) {
                super.onRecvMessageReadReceipts(receiptList)
            }

            // C2C read receipts are forwarded to an open chat page; a null list is ignored.
            override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
                super.onRecvC2CReadReceipt(receiptList)
                val chatPage = IMNAppUtil.getChatPage()
                if (!AppUtils.isPageFinish(chatPage)) {
                    receiptList?.let { chatPage?.onRecvC2CReadReceipt(it) }
                }
            }

            // Modified messages are forwarded to an open chat page and are not parsed here.
            override fun onRecvMessageModified(msg: V2TIMMessage?) {
                super.onRecvMessageModified(msg)
                if (msg != null) {
                    val chatPage = IMNAppUtil.getChatPage()
                    if (!AppUtils.isPageFinish(chatPage)) {
                        chatPage?.onRecvMessageModified(msg)
                    }
                }
            }
        }
        try {
            QimClient.initImClient()
            // Removing before adding keeps the listener registered once even if it was already
            // registered.
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener2)
            V2TIMManager.getMessageManager().addAdvancedMsgListener(listener2)
        } catch (e: Exception) {
            isInit.set(false)
            throw e
        }
    }

    //处理全屏播放的弹幕数据
    private fun receiveFullFloatScreen(msg: V2TIMMessage, content: String) {
        // Drops barrage messages more than 10 seconds old using isOutTime. The content is parsed
        // with an untyped body, and any parse error is printed and ignored.
        if (isOutTime(msg.timestamp)) {
            return
        }
        try {
            val bean: CommonNewCustomImMsgBean<Any> = gson.fromJson(
                content,
                object : TypeToken<CommonNewCustomImMsgBean<Any>>() {}.type
            )
            // The untyped body is serialized back to JSON so the V2 branch can decode it into
            // GlobalFloatScreenInfoBean.
            val mapJson = gson.toJson(bean.body)
            // BARRAGE_NOTICE hands the whole message to the float screen helper, BARRAGE_NOTICE_V2
            // goes to the full play helper, and other types are ignored.
            when (bean.type) {
                "BARRAGE_NOTICE" -> { //弹幕数据
                    receiveFloatScreen(msg, content)
                }
                "BARRAGE_NOTICE_V2" -> { //全局飘屏数据
                    val globalInfoBean =
                        gson.fromJson(mapJson, GlobalFloatScreenInfoBean::class.java)
                    FloatScreenFullPlayHelper.receiveGlobalFloatScreen(globalInfoBean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //处理通话数据
    private fun receiverCallInfo(message: V2TIMMessage) {
        // Reads the message's custom data, not the content text used elsewhere. A 10-digit
        // timestamp is taken as seconds, so local time is divided to match; with message time 1000
        // s, a current time of 1029 s passes and 1030 s returns.
        val videoCallData: String = AppUtils.getMsgCustomData(message)
        if (TextUtils.isEmpty(videoCallData)) {
            return
        }
        val messageTime = message.timestamp
        var currentTime = System.currentTimeMillis()
        if (messageTime.toString().length == 10) {
            currentTime /= 1000
        }
        val timeDiff = currentTime - messageTime
        if (timeDiff >= 30) {
            return
        }
        // The two literal values set Constants.isCloseVideo to true and to false, and each ends
        // the method.
        if ("gbsxt" == videoCallData) {
            Constants.isCloseVideo = true
            return
        }
        if ("dksxt" == videoCallData) {
            Constants.isCloseVideo = false
            return
        }
        if (!TextUtils.isEmpty(videoCallData)) {
            try {
                // Expects an inviteID field and a data field holding a JSON string with call_type
                // and cmd; when cmd is empty, it is read one level deeper, from data inside that
                // data.
                val json = JSONObject(videoCallData)
                val inviteID = json.optString("inviteID")
                if (!TextUtils.isEmpty(inviteID)) {
                    val callType = json.optString("data")
                    if (!TextUtils.isEmpty(callType)) {
                        val object1 = JSONObject(callType)
                        val callTypeNumber = object1.optInt("call_type")
                        var type = object1.optString("cmd")
                        if (TextUtils.isEmpty(type)) {
                            val data = object1.optString("data")
                            val json2 = JSONObject(data)
                            type = json2.optString("cmd")
                        }
                        if ("videoCall" == type) {
                            // Only a videoCall command is recorded, and only while
                            // CallAgent.mInvitedIdFromMsg is empty, so an existing invite id and
                            // call type are not overwritten.
                            if (TextUtils.isEmpty(CallAgent.mInvitedIdFromMsg)) {
                                CallAgent.mInvitedIdFromMsg = inviteID
                                CallAgent.callType = callTypeNumber
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    //是否过时的消息
    private fun isOutTime(times: Long): Boolean {
        // Returns true when the message is more than 10 seconds older than now. A timestamp with
        // more than 10 digits is divided by 1000. ServerTimeUtil.now() is used, or the local clock
        // when it returns 0, and either is divided by 1000. For example, now 2000500 ms gives
        // 2000, and message 1989 gives 11, which is true.
        var messageTime = times
        if (messageTime.toString().length > 10) {
            messageTime /= 1000
        }
        val systemTime = ServerTimeUtil.now()
        val currentTime = (if (systemTime == 0L) System.currentTimeMillis() else systemTime) / 1000
        return currentTime - messageTime > 10
    }


    /**
     * 接收弹幕数据
     */
    private fun receiveFloatScreen(msg: V2TIMMessage, content: String) {
        // Any content containing BARRAGE_NOTICE passes this test, V2 included;
        // receiveFullFloatScreen only calls it for the exact BARRAGE_NOTICE type.
        if (TextUtils.isEmpty(content)) return
        if (content.contains("BARRAGE_NOTICE")) {
            HomePageData.getFloatScreenHelper()?.receive(msg)
        }
    }


    /**
     * 接收红包任务
     */
    private fun receiveRedPkgTask(content: String) {
        // Both substrings must be present. A Gson failure returns quietly, and only the body types
        // listed below reload the conversation banner.
        if (TextUtils.isEmpty(content)) return
        if (content.contains("TaskRedPacket") && content.contains("businessID")) {
            val redPacket = try {
                gson.fromJson(content, TaskRedPacket::class.java)
            } catch (e: Exception) {
                return
            }
            redPacket?.let { taskRedPacket ->
                val type = taskRedPacket.body.type
                if (type == 3001
                    || type == 3003
                    || type == 3005
                    || type == 3007
                    || type == 3013
                    || type == 3035
                ) {
                    val conversationFraHelper = ConversationFraHelper()
                    conversationFraHelper.loadBanner()
                }
            }

        }
    }

    /**
     * 更新会话列表的 数据
     */
    private fun updateConversationInfo(userId: String) {
        // Ids that AppUtils.toLong turns into 0 are skipped. When no cached conversation exists, a
        // one-item list with the id is passed to ConversationInitHelper.update.
        val userIdLong: Long = AppUtils.toLong(userId)
        if (userIdLong == 0L) {
            return
        }
        val conversationInfo = ConversationInitHelper.getConversationInfo(userIdLong)
        if (conversationInfo == null) {
            arrayListOf(userId).apply {
                ConversationInitHelper.update(this)
            }
        }
    }

    // 回收资源
    fun recycleRes() {
        // Cancels the pending wx task and drops the held message, unregisters and clears the
        // listener, then resets isInit so a later init registers again.
        clearWxTransferTask()//清除微信转账定时任务
        listener2?.let {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(it)
            listener2 = null
        }

        isInit.set(false)
    }


    /**
     * 系统消息的 会员升级提示
     */
    fun getUserLevUpMsg(userId: String, content: String) {
        // Only notify_service LEVEL_UP content is handled. The non-null assertions turn a missing
        // result or body into an exception that is printed below.
        if (TextUtils.equals(userId, "notify_service") && !TextUtils.isEmpty(content) && content.contains(
                "LEVEL_UP"
            )
        ) { // 会员升级提示
            try {
                val remind = JsonUtils.fromJson(content, UserUpRemindMsg::class.java)!!
                ActivityUtils.getTopActivity()?.let {
                    // This return leaves getUserLevUpMsg itself, so no dialog is shown while
                    // CallAgent.isVideoDialog is true or when there is no top activity.
                    if (CallAgent.isVideoDialog) return
                    UserUpRemindDialog().apply {
                        showUserRemindDialog(it, remind.body!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 接收App的更新数据
     */
    private fun receiverAppUpdateMsg(
        message: V2TIMMessage,
        updateEvent: String?,
        content: String,
        extra: String?
    ) {
        // EVENT_TRIGGER_1 posts a ChatQuicklyGiftReachEvent. A match success needs a non-null
        // extra and a message no more than 10 seconds old. Any other trigger is ignored.
        if ("EVENT_TRIGGER_1" == updateEvent) {
            EventBus.getDefault().post(
                ChatQuicklyGiftReachEvent(
                    updateEvent
                )
            )
            return
        }

        if ("TRIGGER_EVENT_MATCH_SUCCESS" == updateEvent) {
            if (extra != null && !isOutTime(message.timestamp)) {
                SpeedDatingHelper.handleSpeedDatingUserIdGirl(extra)
            }
            return
        }
    }


    /**
     * 处理红包消息
     */
    private fun receiverUserRedPacketMsg(msg: V2TIMMessage, userId: String, content: String) {
        // Fires for nights_service content with TaskRedPacket; receiveRedPkgTask also sees the
        // same content later. The dialog is shown only for an unread message, and the mark
        // afterwards skips later deliveries. A parse failure throws before the mark, so the
        // message stays unread.
        if (TextUtils.equals(userId, "nights_service") && !TextUtils.isEmpty(content) && content.contains(
                "TaskRedPacket"
            )
        ) {
            try {
                if (!isReadMsg(msg)){
                    val msgBean = JsonUtils.fromJson(content, TaskRedPacket::class.java)!!
                    GlobalRedBagHelper().showRedBagDialog(msgBean.body.title, msgBean.body.type)
                    markMsgRead(msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 再次检查微信转账提示弹窗
     */
    fun checkWxTransfer() {
        // Re-runs the wx transfer handling for the held message unless its localCustomInt is 2,
        // the value the delayed task writes when it shows the message.
        wxTransAccountMsg.get()?.let {
            if (it.localCustomInt != 2) {
                receiverWxTransfer(it, AppUtils.getContent(it))
            }
        }
    }

    /**
     * 处理微信转账相关的 云控数据
     * BANNER_NOTICE
     */
    private fun receiverWxTransfer(msg: V2TIMMessage?, content: String?) {
        // Needs a BANNER_NOTICE marker and an unread message. In the foreground, it replaces any
        // pending task, holds the message and schedules a show after 3000 ms. In the background,
        // it only holds the message for checkWxTransfer.
        if (msg == null) return
        content?.let {
            if (TextUtils.isEmpty(it) || !it.contains("BANNER_NOTICE")) {
                return
            }
            if (isReadMsg(msg)) return
            //判断应用在前台
            if (PageManager.isAppFront()) {
                clearWxTransferTask(false)//清除任务
                wxTransAccountMsg.set(msg)
                wxTransferRunnable = Runnable {
                    // Clears its own reference first, so a later clearWxTransferTask does not try
                    // to remove a task that has already run.
                    wxTransferRunnable = null
                    if (isReadMsg(msg)) { // 判断是否被其他地方执行已读
                        // compareAndSet drops the held reference only if it still points to this
                        // message and not to a newer one.
                        wxTransAccountMsg.compareAndSet(msg, null)
                        return@Runnable
                    }
                    val page = HomePageData.getPage()
                    //判断首页是否在前台
                    if (!AppUtils.isPageFinish(page)) {
                        // Setting 2 marks the message as shown, so checkWxTransfer will not
                        // schedule it again.
                        msg.localCustomInt = 2
                        wxTransAccountMsg.compareAndSet(msg, null)
                        page?.floatMessageHelper?.show(msg, false, 4)
                    } else {
                        // The home page is finished, so the message stays held and checkWxTransfer
                        // can try again later.
                        wxTransAccountMsg.set(msg)
                    }
                }
                ZyBaseAgent.HANDLER.postDelayed(wxTransferRunnable!!, 3000)
            } else { //不在前台，则持有该数据
                clearWxTransferTask(false)//清除任务
                wxTransAccountMsg.set(msg)
            }
        }
    }

    /**
     * Called for apiType 1. Does nothing when the home page is finished, and otherwise refreshes
     * the first HomeDatingFra in the fragment list on the UI thread; with no such fragment,
     * nothing happens.
     */
    private fun refreshBeautyGoddessReviewEntry() {
        val page = HomePageData.getPage()
        if (AppUtils.isPageFinish(page)) {
            return
        }
        page?.runOnUiThread {
            val homeDatingFra = HomePageData.getFragmentList()
                .filterIsInstance<HomeDatingFra>()
                .firstOrNull()
            homeDatingFra?.refreshBeautyGoddessReviewInfoByMessage()
        }
    }

    /**
     * By default also drops the held message; receiverWxTransfer passes false because it stores
     * the new message right after clearing.
     */
    private fun clearWxTransferTask(clearMessage: Boolean = true) {
        wxTransferRunnable?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
        }
        wxTransferRunnable = null
        if (clearMessage) wxTransAccountMsg.set(null)
    }

    /**
     * 解析通话信息通知
     */
    private fun receiverCallInfoMsg(msg: V2TIMMessage?, content: String) {
        // Walks the keys in set order and posts one EventVideoInfo, with the message and raw
        // content, for the first key found; the ignoreCase test also matches keys with other
        // letter case.
        msg ?: return
        if (TextUtils.isEmpty(content)) {
            return
        }
        for (key in receiverCallList) {
            if (content.contains(key) || content.contains(key, true)) {
                val eventVideoInfo = EventVideoInfo("", null)
                eventVideoInfo.msg = msg
                eventVideoInfo.info = content
                LogUtil.reportCallVideo(
                    "系统消息接收到通话信息userName：${msg.nickName}_userId:${msg.userID}_${msg.nickName}_${content}",
                    "SystemNewMsgHelper"
                )
                EventBus.getDefault().post(eventVideoInfo)
                break
            }
        }
    }

    /**
     * 标记消息为已读
     */
    private fun markMsgRead(msg: V2TIMMessage?) {
        // Writes "1" into cloudCustomData only when it is empty and asks modifyMsg2 to save the
        // change, which is what isReadMsg checks on later deliveries.
        if (msg != null) {
            if (TextUtils.isEmpty(msg.cloudCustomData)) {
                msg.cloudCustomData = "1"
                IMSendMsgHelper().modifyMsg2(msg)
            }
        }

    }

    /**
     * 消息是否已读
     */
    private fun isReadMsg(msg: V2TIMMessage): Boolean {
        // Any non-empty cloudCustomData counts as read, not only the "1" written by markMsgRead.
        if (!TextUtils.isEmpty(msg.cloudCustomData)) {
            return true
        }
        return false
    }

    private fun parseGlobalRedBag(
        v2TIMMessage: V2TIMMessage,
        userId: String,
        content: String
    ): Boolean {
        // Returns true for every matching message, whether it was already read, failed to parse or
        // was shown. It marks the message read before parsing, so a failed parse is not retried.
        if (TextUtils.equals(
                userId,
                "notify_service"
            ) && !TextUtils.isEmpty(content) && content.contains("GLOBAL_POPUP_WINDOW_V2")
        ) {
            if (isReadMsg(v2TIMMessage)) return true
            markMsgRead(v2TIMMessage)
            var msgBody: NotifyInfoBase? = null
            var businessID: String? = null
            try {
                msgBody = gson.fromJson(content, NotifyInfoBase::class.java)
                businessID = msgBody?.businessID
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!TextUtils.isEmpty(businessID) && msgBody != null) {
                try {
                    // Marks the notify_service conversation read, maps the body onto RewardInfo,
                    // stores it with setOldRedBag and shows the dialog with type 0.
                    IMAgent.setRead("notify_service", 1)
                    val jsonObject = msgBody.body
                    val rewardInfo = gson.fromJson(jsonObject.toString(), RewardInfo::class.java)
                    val globalRedBagHelper = GlobalRedBagHelper()
                    globalRedBagHelper.setOldRedBag(rewardInfo)
                    globalRedBagHelper.showRedBagDialog(rewardInfo.title, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return true
        }
        return false
    }

    private fun receiveQuickMatchVideo(v2TIMMessage: V2TIMMessage, content: String) {
        // Marks the message read even when it is too old, so the event is posted only if the first
        // delivery comes within 60 seconds. The timestamp is used as seconds: at now 1060, a
        // timestamp of 1000 gives 60, which is not below 60, so nothing is posted.
        if (!TextUtils.isEmpty(content) && content.contains("QUICK_MATCH_PUSH")) {
            if (isReadMsg(v2TIMMessage)) return
            markMsgRead(v2TIMMessage)
            val timestamp = v2TIMMessage.timestamp
            //60秒之内
            val diffSeconds = System.currentTimeMillis() / 1000 - timestamp
            if (diffSeconds < 60) {
                EventBus.getDefault().post(Baseevent(content))
            }
        }
    }
}
