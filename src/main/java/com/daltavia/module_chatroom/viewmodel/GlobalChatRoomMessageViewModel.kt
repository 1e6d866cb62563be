/*
 * Turns instant-messaging callbacks for one voice chat room into view updates, app events and
 * music-player actions. onUserEnterRoom must run first: it stores the room id, IM group id and
 * view, then registers this object with QimClient; onRoomClose unregisters it. Custom messages
 * with the room prefix and a matching group go through parseCustomMessage, which picks a JSON bean
 * by message type; a few unprefixed types are handled inline, and plain text messages become
 * TEXT_MSG beans. The view reference is nullable, so chat-list output is dropped while it is
 * unbound, but seat and mute changes fall back to EventBus events. The current user's seat index
 * is kept in mSelfSeatNum and updated from mic-change messages.
 */
package com.daltavia.module_chatroom.viewmodel

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.AtUserInfoBean
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.module_chatroom.bean.ChatRoomMsgPartyBoxBean
import com.daltavia.module_chatroom.event.ChatRoomSelfMicChangeEvent
import com.daltavia.module_chatroom.event.ChatRoomSelfMuteChangeEvent
import com.daltavia.module_chatroom.event.ChatRoomUpdateBgEvent
import com.daltavia.module_chatroom.message.ChatRoomMsgEnum
import com.daltavia.module_chatroom.message.bean.ChatMsgChangeAdminBean
import com.daltavia.module_chatroom.message.bean.ChatMsgChangeMicBean
import com.daltavia.module_chatroom.message.bean.ChatMsgClearCounterBean
import com.daltavia.module_chatroom.message.bean.ChatMsgCloseRoomBean
import com.daltavia.module_chatroom.message.bean.ChatMsgCommonTipBean
import com.daltavia.module_chatroom.message.bean.ChatMsgCommonTipMsgBean
import com.daltavia.module_chatroom.message.bean.ChatMsgEnterRoomBean
import com.daltavia.module_chatroom.message.bean.ChatMsgExitRoomBean
import com.daltavia.module_chatroom.message.bean.ChatMsgFollowBean
import com.daltavia.module_chatroom.message.bean.ChatMsgGiftBean
import com.daltavia.module_chatroom.message.bean.ChatMsgInviteFollowBean
import com.daltavia.module_chatroom.message.bean.ChatMsgMicFaceBean
import com.daltavia.module_chatroom.message.bean.ChatMsgModifyRoomBean
import com.daltavia.module_chatroom.message.bean.ChatMsgMuteUserBean
import com.daltavia.module_chatroom.message.bean.ChatMsgRefreshCounterBean
import com.daltavia.module_chatroom.message.bean.ChatMsgRefreshMicSeatBean
import com.daltavia.module_chatroom.message.bean.ChatMsgRichTextBean
import com.daltavia.module_chatroom.message.bean.ChatMsgTextBean
import com.daltavia.module_chatroom.message.bean.ChatMsgUserInfoBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgCustomBean
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.bean.GlobalRewardsMsgBean
import com.daltavia.pins_appconfig.utils.IMMessageUtil
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_chatroom.event.ChatRoomCloseEvent
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_common.bean.GlobalAvCallMsgBean
import com.daltavia.pins_imbase.QimClient
import com.daltavia.pins_imbase.bean.CommonCustomMsgBase
import com.daltavia.pins_imbase.bean.CommonNormalMsgBase
import com.daltavia.pins_imbase.listener.IMResponseListener
import com.daltavia.pins_rtc.bean.ChatRoomMusicPlayBean
import com.daltavia.pins_rtc.utils.MusicPlayerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the IM listener itself, so the same instance receives callbacks from the moment
 * onUserEnterRoom registers it until onRoomClose unregisters it, including after onUserExitRoom
 * has only unbound the view.
 */
class GlobalChatRoomMessageViewModel : BaseViewModel(), IMResponseListener {

    // IM消息前缀
    private val imMsgPrefix = "VoiceRoom:Biz:"
    // 当前IM群组ID
    private var mCurrImGroupId = ""

    // 是自己是否在麦的下标 -1  表示自己不在麦上
    private var mSelfSeatNum: Int = -1

    /**
     * Gets every successfully parsed ModifyRoomInfo payload before the optType switch runs, so
     * observers also see types the switch only logs as unknown.
     */
    val modifyResult: MutableResult<ChatMsgModifyRoomBean> by lazy { MutableResult() }
    // 视图层接口 这个地方处理完的数据需要调用这个接口 显示到对应的视图上
    private var iChatRoomView: IChatRoomView? = null
    // 提供上下麦相关的数据和分析
    private val micManageViewModel : GlobalChatRoomMicManageViewModel by lazy { ArmsUtils.appViewModelProvider().get(GlobalChatRoomMicManageViewModel::class.java) }

    /**
     * Stays 0 until onUserEnterRoom sets it. RefreshMicUserCounter, CloseRoom and RefreshPlayMusic
     * payloads are compared with it, and it is the room id carried by the close, mute and
     * mic-change events posted from here.
     */
    private var mRoomId = 0L

    /**
     * The type argument is passed through unchanged as the list position. -1 means append to the
     * end, and any other value is used as an index for insertion; see onReceiveNewNormalMsg and
     * dispenseCustomMsg.
     */
    override fun onReceiveNewCustomMsg(customMsg: CommonCustomMsgBase, type: Int) {
        printLog("onReceiveNewCustomMsg: ===》" + customMsg.senderUid + " senderName = " + customMsg.senderName + "  senderAvatar = " +
                customMsg.senderAvatar + "   msgTimestamp = " + customMsg.msgTimestamp + " ")
        val msgType = customMsg.msgType
        // Prefixed room messages from another group are dropped. Unprefixed types skip the group
        // check here; only the COMMON_HTML branch applies its own group test.
        if (msgType.startsWith(imMsgPrefix)) {
            // 有前缀 但是很多是别的自定义消息 从这里发现处理
            if (mCurrImGroupId == customMsg.msgGroupID) {
                printLog("onReceiveNewCustomMsg: ===》" + "msgType = " + customMsg.msgType + "  msgContent = " + customMsg.msgContent + " ")
                // The group match is checked before parsing, so parseCustomMessage can assume the
                // message belongs to the current room's group.
                parseCustomMessage(customMsg, type)
            }

        } else {
            // 没有前缀的 根据消息类型 由这里进行解析

            printLog(
                "onReceiveNewCustomMsg: 非语聊房消息" + " ===》" + "msgType = " + customMsg.msgType + "  msgContent = " + customMsg.msgContent + " ")

            // Any other unprefixed type matches no branch and is ignored without logging.
            when (customMsg.msgType) {
                "av_call" -> {
                    // 收到音视频通话消息，关闭语聊房

                    var jsonBean: GlobalAvCallMsgBean? = null

                    // An empty body or JSON that Gson cannot parse leaves jsonBean null, and then
                    // no close event is posted.
                    if (customMsg.msgContent.isNotEmpty()) {
                        try {
                            val itemType = object : TypeToken<GlobalAvCallMsgBean>() {

                            }.type

                            jsonBean = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                        } catch (e: Exception) {

                        }
                    }
                    // Only a successful parse matters here; none of the payload's fields are read.
                    // The close event uses the stored mRoomId, not a room id taken from the call
                    // message.
                    if (jsonBean != null) {
                        // 收到消息
                        EventBusUtils.postEvent(ChatRoomCloseEvent(mRoomId, true, 0, true))
                    }
                }

                "COMMON_HTML" -> {
                    // 处理全站播报信息
                    val message = customMsg.message
                    if (message != null) {
                        // A broadcast is accepted only when both the sender is "full_system" and
                        // the group equals the group id saved under GLOBAL_POPUP_GROUP_ID. If
                        // either check fails, nothing is shown.
                        val groupId = message.getGroupID()
                        if (TextUtils.equals(message.getSender(), "full_system") && TextUtils.equals(
                                groupId,
                                MMKVCommonUtils.getString(MMKVCommonKey.GLOBAL_POPUP_GROUP_ID, "")
                            )
                        ) {
                            var jsonTipMsg: GlobalRewardsMsgBean? = null

                            if (customMsg.msgContent.isNotEmpty()) {
                                try {
                                    val itemType = object : TypeToken<GlobalRewardsMsgBean>() {

                                    }.type

                                    jsonTipMsg = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                                } catch (e: Exception) {

                                }
                            }
                            if (jsonTipMsg != null) {
                                // A null or non-numeric senderUid becomes 0 through toLongOrNull.
                                // The history flag is false and the message id is empty, so the
                                // view cannot match this entry to an IM message id.
                                val bean = ChatRoomMsgBean(
                                    customMsg.senderUid?.toLongOrNull() ?: 0,
                                    ChatRoomMsgEnum.REWARDS_MSG,
                                    jsonTipMsg,
                                    false,
                                    "",
                                    null,
                                    null,
                                )
                                // This is dropped, with a log line, if no view is bound at that
                                // moment.
                                addNewMsgToChatList(bean)

                            }

                        }

                    }

                }

                "Common:Biz:Emojis" -> {
                    // 麦上表情
                    var jsonMicFaceBeanBeanBean: ChatMsgMicFaceBean? = null

                    if (customMsg.msgContent.isNotEmpty()) {
                        try {
                            val itemType = object : TypeToken<ChatMsgMicFaceBean>() {

                            }.type

                            jsonMicFaceBeanBeanBean = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                        } catch (e: Exception) {

                        }
                    }
                    if (jsonMicFaceBeanBeanBean != null) {
                        // The emoji is tied to the sender's uid, which falls back to 0 when it is
                        // missing or not a number. No group or room check is made for this type.
                        iChatRoomView?.showMicFaceEffects(customMsg.senderUid?.toLongOrNull() ?: 0L , jsonMicFaceBeanBeanBean)
                    }
                }
            }
        }
    }

    /**
     * Only text-element messages in the current group are handled; every other element type and
     * group is ignored. The sender's profile comes from the JSON in msgCustomContent rather than
     * from the text itself.
     */
    override fun onReceiveNewNormalMsg(normalMsg: CommonNormalMsgBase, type: Int) {
        if (mCurrImGroupId == normalMsg.msgGroupID && normalMsg.msgElemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            // 聊天室消息处理

            var jsonObj: ChatRoomMsgCustomBean? = null

            // An empty or unparseable custom payload leaves jsonObj null. The message is still
            // shown, with the level and role fields falling back to 0 and the titles, tags and
            // name colours to null.
            if (normalMsg.msgCustomContent.isNotEmpty()) {
                try {
                    val itemType = object : TypeToken<ChatRoomMsgCustomBean>() {

                    }.type

                    jsonObj = GsonFactory.getSingletonGson().fromJson(normalMsg.msgCustomContent, itemType)
                } catch (e: Exception) {

                }
            }


            // All profile fields below are read from this one nullable object, so a single missing
            // customData block resets all of them together.
            val customData: MsgCustomInfoBean? = jsonObj?.customData

            val senderAvatar = normalMsg.senderAvatar
            val senderName = normalMsg.senderName
            val voiceRoomRole = customData?.voiceRoomRole ?: 0
            val levelWealth = customData?.levelWealth ?: 0
            val levelCharm = customData?.levelCharm ?: 0
            val senderTitle = customData?.senderTitle ?: null
            val senderTitleList = customData?.senderTitleList ?: null
            val senderNewTagV2 = customData?.senderNewTagV2 ?: null
            val message = normalMsg.message
            val str = message?.getSender()
            // Marks the entry as a system message only when the IM sender id is exactly
            // "voice_room_system"; a null message counts as not system.
            val isVoiceRoomSystem = str == "voice_room_system"
            val bean = ChatMsgUserInfoBean(
                userId = normalMsg.senderUid?.toLongOrNull() ?: 0L,
                avatarUrl = senderAvatar,
                name = senderName,
                identity = voiceRoomRole,
                wealthLevel = levelWealth,
                charmLevel = levelCharm,
                senderTitle = senderTitle,
                senderTitleList = senderTitleList,
                senderNewTagV2 = senderNewTagV2,
                isSystemMsg = isVoiceRoomSystem,
                altLabel = customData?.altLabel,
                familyPrivilegeLevel = customData?.familyPrivilegeLevel ?: 0,
                familyPrivilegeIcon = customData?.familyPrivilegeIcon,
                nameColorList = customData?.colorName
            )
            // The colour map is built from the same at-user list stored in the bean, and it is
            // null when that list is null or empty.
            val bean2 = ChatMsgTextBean(
                userId = normalMsg.senderUid?.toLongOrNull() ?: 0L,
                content = normalMsg.textContent,
                atUserList = customData?.atUserList,
                atSpecialMap = packageAtSpecialColorInfo(customData?.atUserList)
            )

            // Unlike most custom-message beans, this keeps the real isHistoryMsg flag and IM msgId
            // and attaches the raw IM message.
            val bean1 = ChatRoomMsgBean(
                normalMsg.senderUid?.toLongOrNull() ?: 0,
                ChatRoomMsgEnum.TEXT_MSG,
                bean2,
                normalMsg.isHistoryMsg,
                normalMsg.msgId,
                bean,
                normalMsg.message,
            )

            // For example, type 5 inserts at index 5 through the view's positional method, while
            // -1 appends. Only the append path checks for an unbound view and logs.
            if (type == -1) {
                addNewMsgToChatList(bean1)
            } else {
                addNewMessageToPosition(bean1, type)
            }

        }

    }

    private fun printLog(textContent: String) {
    }

    /**
     * 解析自定义消息
     */
    private fun parseCustomMessage(customMsg: CommonCustomMsgBase, i: Int) {

        // 根据消息类型 做不同的处理
        when (customMsg.msgType) {
            "VoiceRoom:Biz:SetAdmin", "VoiceRoom:Biz:SetAltLabel" -> {
                // 设置管理员
                var vo: ChatMsgChangeAdminBean? = null

                // Every branch below uses the same parse pattern: skip an empty body, parse it
                // with the singleton Gson, and ignore any exception. A malformed payload therefore
                // turns the whole branch into a no-op instead of throwing into the IM callback.
                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgChangeAdminBean?>() {

                        }.type

                        vo = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                // SetAdmin and SetAltLabel share this path. The view is always told about the
                // change, but a chat line is added only when the payload's content is non-empty.
                if (vo != null) {
                    iChatRoomView?.onAdminChange(vo)
                    val content = vo.content
                    if (content != null && content.isNotEmpty()) {
                        val bean = ChatRoomMsgBean(
                            customMsg.senderUid?.toLongOrNull() ?: 0,
                            ChatRoomMsgEnum.CHANGE_ADMIN_MSG,
                            vo,
                            false,
                            "",
                            null,
                            null,
                        )
                        addNewMsgToChatList(bean)
                    }
                }
            }

            "VoiceRoom:Biz:FollowRoom" -> {
                // 关注房间消息
                var vo: ChatMsgFollowBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgFollowBean?>() {

                        }.type

                        vo = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                // Follow notices carry no sender profile (null user info), so only the payload is
                // available for rendering.
                if (vo != null) {
                    val bean = ChatRoomMsgBean(
                        customMsg.senderUid?.toLongOrNull() ?: 0,
                        ChatRoomMsgEnum.FOLLOW_MSG,
                        vo,
                        false,
                        "",
                        null,
                        null,
                    )
                    addNewMsgToChatList(bean)
                }
            }

            "VoiceRoom:Biz:ClearCounter" -> {
                // 接收到消息后，重置该用户的麦上pk积分显示为0
                var vo: ChatMsgClearCounterBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgClearCounterBean?>() {

                        }.type

                        vo = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                // The target user's counter is reset to 0. This type carries no room id check; it
                // relies only on the group match done earlier.
                if (vo != null) {
                    iChatRoomView?.updateUserCounterValue(vo.targetUserId, 0)
                }
            }

            "VoiceRoom:Biz:RefreshMicUserCounter" -> {
                // 动态刷新麦上用户的计数值
                var vo: ChatMsgRefreshCounterBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgRefreshCounterBean>() {

                        }.type

                        vo = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                if (vo != null) {
                    // Counters are applied only when the payload's roomId matches mRoomId. Each
                    // map entry is converted to a pair of Longs; for example an entry 123 → 45
                    // calls updateUserCounterValue(123, 45).
                    if (vo.roomId == mRoomId) {
                        vo.micUserCounterMap.forEach { (userId, count) ->
                            val uid: Long = userId.toLong()
                            val countValue: Long = count.toLong()
                            iChatRoomView?.updateUserCounterValue(uid, countValue)
                        }
                    }
                }
            }

            "VoiceRoom:Biz:EnterRoom" -> {
                // 用户进入房间的消息，不一定有座驾效果

                var jsonIEnterRoomBeam: ChatMsgEnterRoomBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgEnterRoomBean?>() {

                        }.type

                        jsonIEnterRoomBeam = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                // Processing continues only when the enter payload parses. The optional custom
                // JSON is parsed separately, and a failure there still shows the entry line.
                if (jsonIEnterRoomBeam != null) {

                    var jsonObj: ChatRoomMsgCustomBean? = null

                    if (customMsg.msgCustomContent.isNotEmpty()) {
                        try {
                            val itemType = object : TypeToken<ChatRoomMsgCustomBean?>() {

                            }.type

                            jsonObj = GsonFactory.getSingletonGson().fromJson(customMsg.msgCustomContent, itemType)
                        } catch (e: Exception) {

                        }
                    }


                    val customData = jsonObj?.customData

                    // The chat line is queued before the ride effect is chosen, so the enter line
                    // is added even when no ride URL exists.
                    val bean = ChatRoomMsgBean(
                        customMsg.senderUid?.toLongOrNull() ?: 0,
                        ChatRoomMsgEnum.ENTER_ROOM_MSG,
                        jsonIEnterRoomBeam,
                        false,
                        "",
                        null,
                        null,
                    )
                    addNewMsgToChatList(bean)

                    // 显示座驾的逻辑
                    val rideShowUrl = if (AppAccountHelper.isUserSelf(jsonIEnterRoomBeam.userId)) {
                        // The current user sees their own ride URL, while others see
                        // rideOtherShowUrl for that same user.
                        jsonIEnterRoomBeam.rideShowUrl
                    } else {
                        jsonIEnterRoomBeam.rideOtherShowUrl
                    }

                    // A null or empty URL skips the entrance effect.
                    if (rideShowUrl != null && rideShowUrl.isNotEmpty()) {
                        iChatRoomView?.showEnterEffects(rideShowUrl)
                    }
                    if (customData != null) {
                        // This tag is written onto the payload object that the queued bean already
                        // references, and the write happens after addNewMsgToChatList has handed
                        // it to the view.
                        jsonIEnterRoomBeam.senderNewTagV2 = customData.senderNewTagV2
                    }


                }
            }

            "VoiceRoom:Biz:ExitRoom" -> {
                // 用户下线通知的消息 可以看到用户是主动退出，还是被踢下线

                var jsonIExitRoomBeam: ChatMsgExitRoomBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgExitRoomBean?>() {

                        }.type

                        jsonIExitRoomBeam = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                // The dialog and the room cleanup below run only for a parsed ExitRoom message,
                // and the cleanup only when the exiting user is the current user.
                if (jsonIExitRoomBeam != null) {
                    // showExitRoomDialog performs its own self check and acts only when exitType
                    // is 1. For other exit types the cleanup below can still run without a dialog.
                    showExitRoomDialog(jsonIExitRoomBeam)
                    if (AppAccountHelper.isUserSelf(jsonIExitRoomBeam.userId)) {
                        // 离开房间 移除一些操作处理
                        onRoomClose("ExitRoom")
                    }
                }
            }

            "VoiceRoom:Biz:CloseRoom" -> {
                // 关闭房间的消息
                var jsonObj: ChatMsgCloseRoomBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgCloseRoomBean?>() {

                        }.type

                        jsonObj = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                // The close event is posted only when the roomId matches. The group history clear
                // and onRoomClose run for any parsed CloseRoom that arrived in this group,
                // whatever its roomId.
                if (jsonObj != null) {
                    val roomId = jsonObj.roomId
                    // A mismatched roomId still ends listening, because onRoomClose below
                    // unregisters this listener.
                    if (roomId == mRoomId) {
                        // 关闭房间的通知
                        EventBusUtils.postEvent(ChatRoomCloseEvent(jsonObj.roomId, false, 0))
                    }

                    // 删除当前群组聊天记录的功能
                    IMMessageUtil.clearGroupHistoryMessage(mCurrImGroupId, null)
                    // 离开房间 移除一些房间中的操作
                    onRoomClose("CloseRoom")
                }
            }

            "VoiceRoom:Biz:RefreshMicInfoList" -> {
                // 刷新麦位信息列表
                var jsonObj: ChatMsgRefreshMicSeatBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgRefreshMicSeatBean?>() {

                        }.type

                        jsonObj = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                if (jsonObj != null) {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "当前的上下麦的状态 刷新麦位信息入口 1")
                    }
                    // The whole seat list is passed to the view as-is. Nothing here changes
                    // mSelfSeatNum; only ChangeMicInfo does that.
                    iChatRoomView?.refreshMicSeatUserInfo(jsonObj.micInfoList)
                }
            }

            "VoiceRoom:Biz:ChangeMicInfo" -> {
                // 麦上变动(上下麦，同时会更新麦位信息)

                var jsonObj: ChatMsgChangeMicBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgChangeMicBean?>() {

                        }.type

                        jsonObj = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                // Order matters here. The self seat state is updated first, so mSelfSeatNum
                // already reflects this change when the view's onMicUserChange and the music check
                // run.
                if (jsonObj != null) {
                    // 处理自己的麦位状态变化
                    handleSelfSeatMuteStatusChange(jsonObj.voiceRoomMicInfo, jsonObj.voiceRoomMicUserInfoVo)

                    // 麦位信息回调
                    iChatRoomView?.onMicUserChange(jsonObj.voiceRoomMicInfo, jsonObj.voiceRoomMicUserInfoVo)

                    // 麦上变动的消息，用来更新音乐中的上麦的人
                    val instance = MusicPlayerHelper.getInstance()
                    // The queue is refreshed only when MusicSeatRefreshPolicy.shouldRefresh
                    // returns true for this room, the player's room, and the seat's user id and
                    // position.
                    if (MusicSeatRefreshPolicy.shouldRefresh(
                            mRoomId,
                            instance.mRoomId,
                            jsonObj.voiceRoomMicInfo.userId,
                            jsonObj.voiceRoomMicInfo.position
                        )
                    ) {
                        // The stored room id is passed rather than the player's own room id.
                        instance.notifyMusicQueueChanged(mRoomId, true)
                    }
                }
            }

            "VoiceRoom:Biz:CommonTip" -> {
                // 通用提示
                var jsonObj: ChatMsgCommonTipBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgCommonTipBean?>() {

                        }.type

                        jsonObj = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                if (jsonObj != null) {
                    // tipType 2 needs a bound view to show a dialog. If the view is bound but
                    // returns no fragment manager, nothing is shown at all, because the toast is
                    // only in the else branch.
                    if (jsonObj.tipType == 2 && iChatRoomView != null) {
                        // 居中弹窗
                        val tip = jsonObj
                        iChatRoomView?.getRoomFragmentManager()?.let {
                            showCommonTipsDialog(it, tip.title, tip.content)
                        }
                    } else {
                        // Any other tipType, or tipType 2 with no view bound, becomes a toast of
                        // the content only; the title is not used.
                        ToastUtil.showToast(jsonObj.content)
                    }
                }

            }

            "VoiceRoom:Biz:CommonTipV2" -> {
                // 通用富文本提示消息
                var jsonObj: ChatMsgCommonTipMsgBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgCommonTipMsgBean?>() {

                        }.type

                        jsonObj = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                if (jsonObj != null) {
                    // 判断是自己的消息还是其他人的
                    val isUser = AppAccountHelper.isUserSelf(jsonObj.senderUserId)

                    // The sender and everyone else get different text and jump maps, picked by the
                    // same isUser flag, so each viewer sees their own side of the tip.
                    val content = if (isUser) jsonObj.senderTip else jsonObj.otherTip
                    // 判断有没有内容
                    if (content != null && content.isNotEmpty()) {
                        val bean = ChatRoomMsgBean(
                            customMsg.senderUid?.toLongOrNull() ?: 0,
                            ChatRoomMsgEnum.RICH_TEXT_MSG,
                            ChatMsgRichTextBean(jsonObj.msgType, content, if (isUser) jsonObj.senderTipJumpMap else jsonObj.otherTipJumpMap),
                            false,
                            "",
                            null,
                            null,
                        )
                        addNewMsgToChatList(bean)
                    }
                }
            }

            "VoiceRoom:Biz:MuteUser" -> {
                // 禁言用户的消息
                var vo: ChatMsgMuteUserBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgMuteUserBean?>() {

                        }.type

                        vo = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                // A stable val of the parsed payload, used inside the let lambda below.
                val muteUser = vo
                if (muteUser != null) {
                    // The dialog needs a fragment manager from the bound view, and
                    // showMuteUserDialog shows it only when the muted user is the current user.
                    iChatRoomView?.getRoomFragmentManager()?.let {
                        showMuteUserDialog(it, muteUser)
                    }
                }
            }

            "VoiceRoom:Biz:ButtonTip" -> {
                // 邀请关注的按钮提示消息
                var vo: ChatMsgInviteFollowBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgInviteFollowBean>() {

                        }.type

                        vo = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                if (vo != null) {
                    // A new bean is built so that the name and avatar come from the IM message's
                    // sender fields, not from the payload; only mainDesc, buttonDesc and
                    // triggerType are copied.
                    val bean = ChatRoomMsgBean(
                        customMsg.senderUid?.toLongOrNull() ?: 0,
                        ChatRoomMsgEnum.INVITE_FOLLOW_MSG,
                        ChatMsgInviteFollowBean(
                            mainDesc = vo.mainDesc,
                            buttonDesc = vo.buttonDesc,
                            userName = customMsg.senderName,
                            avatarUrl = customMsg.senderAvatar,
                            triggerType = vo.triggerType,
                        ),
                        false,
                        "",
                        null,
                        null,
                    )
                    addNewMsgToChatList(bean)
                }
            }

            "VoiceRoom:Biz:Gift" -> {
                // 聊天室的礼物消息
                var jsonObj: ChatMsgGiftBean? = null
                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgGiftBean>() {

                        }.type

                        jsonObj = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {
                    }
                }

                if (jsonObj != null) {
                    // The chat entry is added for both live and positioned messages, and position
                    // i decides whether it is appended or inserted.
                    dispenseCustomMsg(customMsg, jsonObj, ChatRoomMsgEnum.GIFT_SEND_MSG, i)
                    // Animations run only for live messages, once per gift unit. For example,
                    // giftNum 3 calls onGiftSend three times with the same bean, while giftNum 0
                    // or below triggers none.
                    if (jsonObj.giftNum > 0 && !customMsg.isHistoryMsg) {
                        for (x in 1..jsonObj.giftNum) {
                            iChatRoomView?.onGiftSend(jsonObj)
                        }

                    }
                }
            }

            "VoiceRoom:Biz:RedPacket" -> {
                // 房间红包的消息
                var vo: ChatMsgRedEnvelopesBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgRedEnvelopesBean>() {

                        }.type

                        vo = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                // The red packet line is built only if the packet payload parses. The sender
                // profile comes from the separate custom JSON, as for text messages.
                if (vo != null) {
                    var jsonObj: ChatRoomMsgCustomBean? = null

                    var msgBean: ChatMsgUserInfoBean? = null

                    if (customMsg.msgCustomContent.isNotEmpty()) {
                        try {
                            val itemType = object : TypeToken<ChatRoomMsgCustomBean?>() {

                            }.type

                            jsonObj = GsonFactory.getSingletonGson().fromJson(customMsg.msgCustomContent, itemType)
                        } catch (e: Exception) {

                        }
                    }

                    val customData = jsonObj?.customData
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "当前的的红包信息 1：" + customMsg.msgContent)
                        LogUtil.d(TAG, "当前的的红包信息 2：" + jsonObj?.customData)
                    }

                    val message = customMsg.message

                    val str = message?.getSender()

                    val isVoiceRoomSystem = str == "voice_room_system"

                    // When the custom JSON is missing or fails to parse, msgBean stays null and
                    // the entry has no sender profile.
                    if (customData != null) {
                        msgBean = ChatMsgUserInfoBean(
                            customMsg.senderUid?.toLongOrNull() ?: 0,
                            customMsg.senderAvatar,
                            customMsg.senderName,
                            customData.voiceRoomRole,
                            customData.levelWealth,
                            customData.levelCharm,
                            customData.senderTitle,
                            customData.senderTitleList,
                            customData.senderNewTagV2,
                            isVoiceRoomSystem,
                            customData.altLabel,
                            customData.familyPrivilegeLevel,
                            customData.familyPrivilegeIcon,
                            customData.colorName
                        )
                    }

                    val bean = ChatRoomMsgBean(
                        customMsg.senderUid?.toLongOrNull() ?: 0,
                        ChatRoomMsgEnum.RED_ENVELOPES_MSG,
                        vo,
                        customMsg.isHistoryMsg,
                        "",
                        msgBean,
                        customMsg.message,
                    )
                    // Only appended messages (-1) register the packet with the view through
                    // addRedEnvelopes. Messages inserted at a position only add the chat line.
                    if (i == -1) {
                        addNewMsgToChatList(bean)
                        iChatRoomView?.addRedEnvelopes(vo)
                    } else {
                        addNewMessageToPosition(bean, i)
                    }

                }
            }

            "VoiceRoom:Biz:ModifyRoomInfo" -> {
                // 房间信息修改类型的通知

                var jsonObj: ChatMsgModifyRoomBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatMsgModifyRoomBean?>() {

                        }.type

                        jsonObj = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                if (jsonObj != null) {
                    // This is posted for every parsed payload, before optType is checked.
                    modifyResult.postValue(jsonObj)
                    when (jsonObj.optType) {
                        105 -> {
                            // 修改封面
                            jsonObj.voiceRoomInfo.roomCover?.let { iChatRoomView?.onRoomCoverUpdate(it) }
                        }

                        117 -> {
                            // 修改背景
                            jsonObj.voiceRoomInfo.roomBg?.let { EventBusUtils.postEvent(ChatRoomUpdateBgEvent(it)) }
                        }

                        106 -> {
                            // 修改公告
                            jsonObj.voiceRoomInfo.roomNotice?.let { iChatRoomView?.onRoomNoticeUpdate(it) }
                        }

                        // When chatSwitch is 0, the list is cleared first and the notice is added
                        // afterwards, so the notice about the switch is left in the emptied list.
                        107 -> {
                            // 修改消息开关
                            if (jsonObj.voiceRoomInfo.chatSwitch == 0) {
                                // 清空数据
                                iChatRoomView?.resetChatMsg()
                            }
                            val bean = ChatRoomMsgBean(
                                customMsg.senderUid?.toLongOrNull() ?: 0,
                                ChatRoomMsgEnum.MODIFY_ROOM_MSG,
                                jsonObj,
                                false,
                                "",
                                null,
                                null,
                            )
                            addNewMsgToChatList(bean)
                        }

                        // For types 108 and 110 the notice is added, and the seat counter switch
                        // is set to on only when counterSwitch equals 1; any other value turns it
                        // off.
                        108, 110 -> {
                            // 显示修改消息，并同步麦上pk开关
                            val bean = ChatRoomMsgBean(
                                customMsg.senderUid?.toLongOrNull() ?: 0,
                                ChatRoomMsgEnum.MODIFY_ROOM_MSG,
                                jsonObj,
                                false,
                                "",
                                null,
                                null,
                            )
                            addNewMsgToChatList(bean)
                            iChatRoomView?.updateSeatCounterSwitch(jsonObj.voiceRoomInfo.counterSwitch == 1)
                        }
                        else -> {

                            // Unknown optType values were already posted to modifyResult above;
                            // only the view-side handling is skipped.
                            LogUtil.w(TAG, "未知的修改房间信息类型: " + jsonObj.optType)
                        }
                    }
                }
            }

            "VoiceRoom:Biz:PartyBox" -> {
                // 聚会盒子的消息
                var data: ChatRoomMsgPartyBoxBean? = null
                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatRoomMsgPartyBoxBean?>() {

                        }.type

                        data = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                if (data != null) {
                    // Only forwarded to the view, so it is dropped when no view is bound.
                    iChatRoomView?.showPartyBox(data)
                }
            }

            "VoiceRoom:Biz:RefreshPlayMusic" -> {
                // 刷新音乐播放的进度、状态、队列
                var vo: ChatRoomMusicPlayBean? = null

                if (customMsg.msgContent.isNotEmpty()) {
                    try {
                        val itemType = object : TypeToken<ChatRoomMusicPlayBean?>() {

                        }.type

                        vo = GsonFactory.getSingletonGson().fromJson(customMsg.msgContent, itemType)
                    } catch (e: Exception) {

                    }
                }

                // Music actions apply only to the current room and only to live messages. History
                // messages are ignored, so old play commands are not replayed.
                if (vo != null && vo.roomId == mRoomId) {
                    // 收到消息，告诉音乐播放器播放
                    if (!customMsg.isHistoryMsg) {
                        // The IM sequence number is passed along with the action, and it falls
                        // back to 0 when the raw message is absent.
                        MusicPlayerHelper.getInstance().receiveMusicActionFromServer(vo.musicInfoVo, customMsg.message?.seq ?: 0)
                    }
                }
            }

        }
    }

    /**
     * Normalises the seat index so -1 is the only "not on a seat" value. For example, null or -5
     * becomes -1, while 2 stays 2.
     */
    fun restoreSelfSeat(seatNum: Int?) {
        val safeNum = if (seatNum == null || seatNum < 0) -1 else seatNum
        mSelfSeatNum = safeNum
    }

    /**
     * The room id, group id, view and seat are all set before registering, so the first callback
     * already filters against the new group and room.
     */
    fun onUserEnterRoom(
        roomId: Long,
        imGroupId: String,
        chatRoomView: IChatRoomView,
        selfSeatNum: Int?
    ) {
        mRoomId = roomId
        mCurrImGroupId = imGroupId
        iChatRoomView = chatRoomView
        restoreSelfSeat(selfSeatNum)
        QimClient.register("语聊房", this)
    }

    /**
     * 退出房间时解绑视图层接口
     */
    fun onUserExitRoom() {
        // Only unbinds the view; the IM listener stays registered. Messages keep being parsed,
        // list additions are dropped, and seat and mute changes go out as EventBus events instead.
        LogUtil.d(TAG, "语聊房接收消息啊 onUserExitRoom")
        iChatRoomView = null
    }

    /**
     * Clears the remembered seat and unregisters from QimClient under the same name that
     * onUserEnterRoom used to register. Reached from ExitRoom for the current user, from
     * CloseRoom, and from onCleared.
     */
    private fun onRoomClose(closeType: String) {
        restoreSelfSeat(null)
        QimClient.unregister("语聊房", this)
    }

    /**
     * 对一些状态的处理
     */
    private fun handleSelfSeatMuteStatusChange(bean: ChatRoomMicInfoBean, voiceRoomMicUserInfoVo: ChatRoomMicUserInfoBean?) {
        // A userId above 0 means the seat is now occupied. Otherwise the seat was vacated, and
        // that counts for this user only if it is the seat recorded in mSelfSeatNum.
        if (bean.userId > 0) {
            // 自己接收到请求上麦的通知后，计算位置
            if (AppAccountHelper.isUserSelf(bean.userId)) {
                // The seat is recorded before the callbacks below, which report it and which
                // compare against it.
                mSelfSeatNum = bean.position
                val isOpen = bean.micStatus == 1
                // 更新麦位静音
                updateSelfSeatChange(mSelfSeatNum, true, isOpen)
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前的上下麦的状态 handleSeatMuteStatusChange A:${Gson().toJson(bean)}")
                }
                // 静音状态处理
                val isMute = !isOpen
                // When the seat arrives muted, selfClickMicState on the shared mic view model's
                // current value is reset to 0 and pushed back. Nothing is reset if that value is
                // null.
                if (isMute) {
                    val mySelfMicInfo = micManageViewModel.mMySelfMicInfoResult.value
                    if (mySelfMicInfo != null) {
                        mySelfMicInfo.selfClickMicState = 0
                        LogUtil.d(TAG, "当前的上下麦的状态：接收到刷新麦位信息")
                        micManageViewModel.updateSelfMicInfoResult(mySelfMicInfo, "接收到刷新麦位信息")
                    }
                }

                // This always passes the seat check inside, because mSelfSeatNum was just set to
                // bean.position.
                handleSeatMuteStatusChange(bean.position, true, isMute)
            }
        } else {
            // 下麦状态
            if (bean.position == mSelfSeatNum) {
                // 下麦逻辑
                updateSelfSeatChange(mSelfSeatNum, false, false)
                LogUtil.d(TAG, "当前的上下麦的状态 handleSeatMuteStatusChange B")

                // This must run before mSelfSeatNum is reset, because handleSeatMuteStatusChange
                // ignores any seat that differs from mSelfSeatNum.
                handleSeatMuteStatusChange(bean.position, false, false)

                // This is reset last; resetting it earlier would make the mute callback above skip
                // this user.
                mSelfSeatNum = -1
            }
        }

    }

    private fun handleSeatMuteStatusChange(seatNum: Int, isOnSeat: Boolean, isMute: Boolean) {
        // Acts only for the seat recorded as the current user's, so calls for other seats do
        // nothing.
        if (mSelfSeatNum != seatNum) {
            // 不是自己，不处理
        } else {
            iChatRoomView?.let {
                LogUtil.d(TAG, "当前的上下麦的状态 onSelfSeatMuteStatusChange C:${isMute}")
                // The view callback is used when one is bound; otherwise the mute state is posted
                // as a ChatRoomSelfMuteChangeEvent for the room.
                it.onSelfSeatMuteStatusChange(seatNum, isOnSeat, isMute, false)
            } ?: kotlin.run {
                EventBusUtils.postEvent(ChatRoomSelfMuteChangeEvent(mRoomId, isMute))
            }
        }
    }

    /**
     * 更新自己的麦位变化
     */
    private fun updateSelfSeatChange(seatNum: Int, isOnLine: Boolean, isMute: Boolean) {
        // Same fallback as the mute change: the view callback when bound, otherwise a
        // ChatRoomSelfMicChangeEvent carrying mRoomId, the on-seat flag and the mute flag.
        iChatRoomView?.let {
            it.onSelfSeatChange(seatNum, isOnLine, isMute)
        } ?: kotlin.run {
            EventBusUtils.postEvent(ChatRoomSelfMicChangeEvent(mRoomId, isOnLine, isMute))
        }
    }

    /**
     * 消息分发
     */
    private fun dispenseCustomMsg(customMsg: CommonCustomMsgBase, vo: Any?, chatRoomMsgEnum: ChatRoomMsgEnum, position: Int) {
        // Both branches build the same bean with the message's history flag and msgId, and no
        // sender profile; only where it goes differs (-1 appends, any other value inserts at that
        // index).
        if (position == -1) {
            // 加到列表末尾
            val bean = ChatRoomMsgBean(
                customMsg.senderUid?.toLongOrNull() ?: 0,
                chatRoomMsgEnum,
                vo,
                customMsg.isHistoryMsg,
                customMsg.msgId,
                null,
                null,
            )
            addNewMsgToChatList(bean)
        } else {
            // 加在对应的位置
            val bean = ChatRoomMsgBean(
                customMsg.senderUid?.toLongOrNull() ?: 0,
                chatRoomMsgEnum,
                vo,
                customMsg.isHistoryMsg,
                customMsg.msgId,
                null,
                null,
            )
            addNewMessageToPosition(bean, position)

        }

    }

    /**
     * 显示通用提示弹窗
     */
    private fun showCommonTipsDialog(
        fm: FragmentManager,
        title: String?,
        content: String?
    ) {
        // A null title becomes an empty string; the content is passed through as given, including
        // null. The left button text is empty.
        val config = CommonTipsDialogConfig(
            title = title.orEmpty(),
            content = content,
            leftBtnText = "",
            rightBtnText = "我知道了",
        )

        val commonDialog = CommonTipsDialog.newInstance(config, "通用提示弹窗")
        // Every common tip uses the same fragment tag, shown on the room's fragment manager.
        commonDialog.show(fm, "CommonTipsDialog")
    }

    /**
     * 显示被禁言的提醒消息
     */
    private fun showMuteUserDialog(fm: FragmentManager, vo: ChatMsgMuteUserBean) {
        // 只有自己被禁言的时候处理
        if (AppAccountHelper.isUserSelf(vo.userId)) {
            // 是自己的用户id,才显示对应的弹窗
            val config = CommonTipsDialogConfig(
                title = vo.title,
                content = vo.content,
                leftBtnText = "",
                rightBtnText = "我知道了",
            )

            val dialog = CommonTipsDialog.newInstance(config, "禁言用户消息")

            dialog.show(fm, "MuteUserTipDialog")
        }
    }

    /**
     * 显示被踢出房间的消息
     *
     */
    private fun showExitRoomDialog(vo: ChatMsgExitRoomBean) {
        // Only the current user's own exit is handled, and only exitType 1 leads to a dialog;
        // other exit types do nothing here.
        if (AppAccountHelper.isUserSelf(vo.userId)) {
            // 被踢出的是自己的用户id

            if (vo.exitType == 1) {
                // 被踢出 提示踢出弹窗
                iChatRoomView?.exitRoom(false, true)
                // The view is told to leave first. After a 500 ms delay the dialog is shown on
                // whichever activity is on top then, and it is skipped if that activity is not a
                // FragmentActivity. The coroutine runs in viewModelScope.
                viewModelScope.launch {
                    // 添加延时的效果
                    delay(500)
                    val activity = ActivityUtils.getTopActivity() as? FragmentActivity
                    if (activity != null) {
                        val config = CommonTipsDialogConfig(
                            title = vo.title,
                            content = vo.content,
                            leftBtnText = "",
                            rightBtnText = "我知道了",
                        )

                        val commonDialog = CommonTipsDialog.newInstance(config, "踢出房间消息")
                        commonDialog.show(activity.supportFragmentManager, "ExitRoomDialog")
                    }
                }
            }
        }
    }

    /**
     * 拼接艾特用户对应的颜色
     */
    private fun packageAtSpecialColorInfo(atUserList: List<AtUserInfoBean>?): MutableMap<String, String>? {

        // A null or empty list gives null rather than an empty map.
        if (atUserList == null || atUserList.isEmpty()) {
            return null
        }

        val map = mutableMapOf<String, String>()

        // The current user's name is read once and compared against each at-user entry.
        val userName = AppAccountHelper.getUserName()

        // A user name equal to the current, non-empty user name gets the highlight color. All others
        // get the default color. Keys are "@" plus the name, so duplicate names share one entry.
        atUserList.map {
            if (!userName.isNullOrEmpty() && it.userName == userName) {
                // 名字相同的情况
                map["@${it.userName}"] = "#FFFFD54A"
            } else {
                map["@${it.userName}"] = "#FFFF91B7"
            }
        }

        // Keys are "@" plus the name, so the map can hold fewer entries than the list had.
        return map
    }

    /**
     * 加入一条新的消息到列表
     */
    private fun addNewMsgToChatList(bean: ChatRoomMsgBean) {
        // A bean that arrives while no view is bound is logged and discarded, not queued for
        // later.
        if (iChatRoomView == null) {
            LogUtil.d(TAG, "语聊房接收消息啊 iChatRoomView==null")
            return
        }
        LogUtil.d(TAG, "语聊房接收消息啊 iChatRoomView")
        iChatRoomView?.addNewMessage(bean)
    }

    /**
     * 加入一条新的消息到指定位置
     */
    private fun addNewMessageToPosition(bean: ChatRoomMsgBean, position: Int) {
        // Unlike the append path, this is silent when no view is bound.
        iChatRoomView?.addNewMessageToPosition(bean, position)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener when the view model is cleared, so QimClient no longer calls
        // into it after that.
        onRoomClose("onCleared")
    }
}
