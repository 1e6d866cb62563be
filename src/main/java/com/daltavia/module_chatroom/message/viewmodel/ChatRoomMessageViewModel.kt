/*
 * Loads a chat room's messages and sends new ones. getMessageHistory pushes notice messages into a
 * state flow, then fetches text history and replays it into QimClient as local messages. It then
 * requests unopened red envelopes, and whichever way that request ends it marks history as loaded
 * and posts the signal to start new-message polling. sendChatMessage first calls the server; on
 * success it rewrites the returned custom data and sends the message over IM. On failure it posts
 * the error to a dialog result, reports a log entry and records a tracking event.
 */
package com.daltavia.module_chatroom.message.viewmodel

import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.AtUserInfoBean
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.message.repsitory.ChatRoomMessageRepository
import com.daltavia.module_chatroom.message.repsitory.request.ChatRoomMessageReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesIconBean
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesRefreshReq
import com.daltavia.pins_chatroom.tracker.ChatRoomTrackUtils
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_imbase.QimClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatRoomMessageViewModel : BaseViewModel() {

    private val chatRepository by lazy { ChatRoomMessageRepository() }

    /**
     * Only startLoadNewMessage sets this to true, and each getMessageHistory call resets it to
     * false. It stays false when the bean is null, chat is switched off or groupId is empty,
     * because polling is never triggered on those paths.
     */
    var hasInitMsg = false
        private set

    /**
     * Stays null until the first getMessageHistory call that passes the chatSwitch check, then
     * holds the notice list from the repository.
     */
    val chatNoticeMessageFlow = MutableStateFlow<List<ChatRoomMsgBean>?>(null)

    val chatRoomAtUerList: MutableList<AtUserInfoBean> = ArrayList()

    //消息弹窗
    val remindDialogResult by lazy { MutableResult<Pair<Int, String>>() }

    //新消息轮询
    val waitNewMsgResult by lazy { MutableResult<Boolean>() }

    //红包历史消息
    val redEnvelopesHistory by lazy { MutableResult<ChatMsgRedEnvelopesIconBean>() }

    /**
     * 获取房间文本和公告消息
     * */
    fun getMessageHistory(bean: ChatRoomEnterDetailsBean?) {
        hasInitMsg = false
        bean ?: return
        // Returning here leaves the notice flow unchanged, skips the red envelope request and
        // keeps polling from starting.
        if (!bean.chatSwitch) return
        //公告消息
        val noticeMsgList = chatRepository.getNoticeMsg(bean)
        chatNoticeMessageFlow.value = noticeMsgList
        //热聊历史消息
        if (bean.groupId.isNotEmpty()) {
            // The red envelope request is started inside this coroutine, after the replay loop.
            // Polling therefore starts only once the text history has been inserted.
            viewModelScope.launch {
                val textMsgList = chatRepository.getTextMsgHistory(bean.groupId, roomLogTag = bean.roomLogTag)
                //保证消息的有序性
                var index = -1
                if (noticeMsgList.isNotEmpty()) {
                    index += noticeMsgList.size
                }
                (if (textMsgList.isNotEmpty()) {
                    textMsgList.reversed()
                } else {
                    textMsgList
                }).forEach {
                    QimClient.onReceiveLocalNewMessage(it, ++index, true)
                }
                //红包
                getRedEnvelopesHistory(bean.roomId)
            }
        }
    }

    /**
     * 获取房间待领取红包
     * */
    private fun getRedEnvelopesHistory(roomId: Long) {
        viewModelScope.launch {
            val redEnvelopesReq = ChatRoomRedEnvelopesRefreshReq(
                roomId = roomId,
                userId = AppAccountHelper.getUserId(),
            )
            // Success and Failure both call startLoadNewMessage, so polling starts even when the
            // request fails. A Success with null data posts nothing but still starts polling.
            when (val result = chatRepository.getRedEnvelopesUnOpenList(redEnvelopesReq)) {
                is HttpResult.Success -> {
                    result.data?.let {
                        if (ConfigValue.isOpenLog) LogUtil.d(TAG, "获取的历史消息记录：" + Gson().toJson(it))
                        redEnvelopesHistory.postValue(it)
                    }
                    //触发新消息轮询
                    startLoadNewMessage()
                }
                is HttpResult.Failure -> {
                    //触发新消息轮询
                    startLoadNewMessage()
                }
            }
        }
    }

    /**
     * 发送文本消息
     */
    fun sendChatMessage(
            groupId: String,
            roomId: Long,
            roomLogKey: String,
            chatType: Int,
            content: String,
            atTarget: MutableList<String>?,
            atInfoList: MutableList<AtUserInfoBean>?
    ) {
        viewModelScope.launch {
            //构建发送消息请求参数
            val chatSendReq = if (atInfoList != null && atInfoList.size > 0) {
                val atTargetList = ArrayList<String>()
                atInfoList.forEach {
                    atTargetList.add("@${it.userName}")
                }
                ChatRoomMessageReq(roomId, AppAccountHelper.getUserId(), roomLogKey, chatType, content, atTargetList)
            } else {
                ChatRoomMessageReq(roomId, AppAccountHelper.getUserId(), roomLogKey, chatType, content, atTarget)
            }
            //请求发送消息接口
            when (val result = chatRepository.sendChatMsg(chatSendReq)) {
                is HttpResult.Success -> {
                    // The IM send runs in a nested coroutine on the IO dispatcher, so the outer
                    // coroutine does not wait for it.
                    viewModelScope.launch(Dispatchers.IO) {
                        val customData = result.data?.cloudCustomData
                        //将 atList 重新赋值
                        var messageCustomString = ""
                        customData?.customData?.apply {
                            // Swaps in the caller's AtUserInfoBean list so the IM payload carries
                            // those objects. When cloudCustomData or its customData is null, this
                            // block is skipped and the string is sent unchanged.
                            atUserList = atInfoList
                            messageCustomString = GsonFactory.getSingletonGson().toJson(customData)
                        }
                        // Chat types other than 1 and 4 send nothing over IM. Type 4 passes the
                        // original atTarget, not the list rebuilt for the server.
                        when (chatType) {
                            //文本消息
                            1 -> {
                                //发送 IM 消息
                                chatRepository.sendTextByIm(groupId, content, messageCustomString)
                            }
                            //@消息
                            4 -> {
                                //发送 IM 消息
                                chatRepository.sendAtInfoByIm(groupId, content, messageCustomString, atTarget)
                            }
                        }
                    }
                }
                is HttpResult.Failure -> {
                    val errorCode = result.errorCode
                    val errorMsg = result.errorMsg
                    val chatSendReqJson = GsonFactory.getSingletonGson().toJson(chatSendReq)
                    // Sends the error code, message and JSON of the failed request to the
                    // chat-room log report.
                    LogUtil.reportChatRoomMsg("语聊房错误信息，code：$errorCode" + "_msg:" + errorMsg + "_params:" + chatSendReqJson, "ChatRoomMessageViewModel")
                    //发送消息错误，弹窗回调
                    remindDialogResult.postValue(Pair(result.errorCode, result.errorMsg))
                    //埋点
                    trackSendMsgFailedEvent(result.errorCode)
                }
            }
        }
    }

    /**
     * 历史拉取完成，建立新消息轮询
     * */
    private fun startLoadNewMessage() {
        // Set before posting, so an observer reacting to waitNewMsgResult already sees hasInitMsg
        // as true.
        hasInitMsg = true
        //触发新的消息轮询
        waitNewMsgResult.postValue(true)
    }

    /**
     * 埋点： 发送消息失败埋点
     */
    private fun trackSendMsgFailedEvent(code: Int) {
        // Code 1 maps to the room-banned label and 1004 to the network-error label. Any other
        // code, including codes not listed here, gets the generic label.
        val label = when (code) {
            1 -> {
                "该房间已被封禁"
            }
            1004 -> {
                "网络异常"
            }
            else -> {
                "其他"
            }
        }
        ChatRoomTrackUtils.trackSendMsgFailedEvent(label)
    }
}
