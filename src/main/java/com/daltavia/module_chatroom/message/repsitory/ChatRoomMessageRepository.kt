/*
 * Serves a chat room's messages: it builds local notice items from the room config and pages
 * through Tencent IM group history to collect current-room text, gift and red-packet messages. It
 * also sends plain and @-mention text messages through the IM SDK and forwards two HTTP requests
 * through executeHttp. History paging relies on parseCloudData and isOldRoomMsg, which both read a
 * message's cloudCustomData JSON as ChatRoomMsgCustomBean. After a successful send, the SDK
 * callback passes the sent message to QimClient.onReceiveLocalNewMessage; a failed send shows a
 * toast.
 */
package com.daltavia.module_chatroom.message.repsitory

import android.text.TextUtils
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.message.ChatRoomMsgEnum
import com.daltavia.module_chatroom.message.bean.ChatMsgRoomNoticeBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgCustomBean
import com.daltavia.module_chatroom.message.repsitory.request.ChatRoomMessageReq
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesRefreshReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import com.daltavia.pins_imbase.QimClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ChatRoomMessageRepository : BaseRepository() {
    private val TAG = "ChatRoomMessageRepository_"

    /**
     * Built by RetrofitManager on first use, then reused by both HTTP methods.
     */
    private val apiService: ChatRoomApiService by lazy {
        RetrofitManager.getApiService(ChatRoomApiService::class.java)
    }

    /**
     * 解析云消息数据
     */
    private fun parseCloudData(message: V2TIMMessage): MsgCustomInfoBean? {
        val cloudCustomData = message.cloudCustomData
        return try {
            if (TextUtils.isEmpty(cloudCustomData)) {
                null
            } else {
                // Malformed JSON is caught here and yields null, so a bad payload is treated the
                // same as an absent one.
                val chatRoomMsgCustomBean = if (cloudCustomData.isNotEmpty()) try {
                    val type = object : TypeToken<ChatRoomMsgCustomBean>() {}.type
                    GsonFactory.getSingletonGson().fromJson<ChatRoomMsgCustomBean>(
                        cloudCustomData,
                        type
                    )
                } catch (e: Exception) {
                    null
                } else {
                    null
                }
                // Null when parsing failed; otherwise the parsed bean's customData, which
                // getTextMsgHistory checks for a voiceRoomLogTag.
                chatRoomMsgCustomBean?.customData
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns zero, one or two items, with the official notice always before the room notice. Each
     * is added only when its text is non-empty, tagged with the current user's id and flagged
     * true.
     */
    fun getNoticeMsg(configBean: ChatRoomEnterDetailsBean): MutableList<ChatRoomMsgBean> {
        val data = ArrayList<ChatRoomMsgBean>()
        //加入官方通知
        configBean.officialNotice.let {
            if (it.isNotEmpty()) {
                val chatRoomMsgBean = ChatRoomMsgBean(
                    AppUtils.getUserId(),
                    ChatRoomMsgEnum.OFFICIAL_NOTICE_MSG,
                    ChatMsgRoomNoticeBean(configBean.officialNotice), true
                )
                data.add(chatRoomMsgBean)

            }
        }

        //加入房间通知
        configBean.roomNotice.let {
            if (it.isNotEmpty()) {
                val chatRoomMsgBean = ChatRoomMsgBean(
                    AppUtils.getUserId(),
                    ChatRoomMsgEnum.ROOM_NOTICE_MSG,
                    ChatMsgRoomNoticeBean(configBean.roomNotice), true
                )
                data.add(chatRoomMsgBean)
            }
        }

        return data
    }

    /**
     * 分页拉取群历史消息，收集当前房间的文本、礼物、红包消息，直到达到 maxCount 或遇到旧房间消息
     */
    suspend fun getTextMsgHistory(
        groupId: String?, startFrom: V2TIMMessage? = null, maxCount: Int = 10, roomLogTag: String?
    ): List<V2TIMMessage> {
        // Runs on the IO dispatcher, so the suspending SDK requests inside the loop stay off the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            // Used only as a seen-set of msgIDs so a message that turns up on two pages is added
            // once.
            val hashMap = LinkedHashMap<String, String>()
            val dataList = ArrayList<V2TIMMessage>()
            var startFromCurrent = startFrom
            var total = 0
            // Each pass fetches one page of 10. The loop stops when maxCount messages are kept, a
            // page is empty or fails, or an older room's message is reached.
            while (total < maxCount) {
                // Turns the SDK callback into a suspension point. onError resumes with null, which
                // ends paging just like an empty page.
                val list = suspendCancellableCoroutine<MutableList<V2TIMMessage>?> { continuation ->
                    V2TIMManager.getMessageManager().getGroupHistoryMessageList(
                        groupId, 10, startFromCurrent, object : V2TIMValueCallback<MutableList<V2TIMMessage>?> {
                            override fun onSuccess(list: MutableList<V2TIMMessage>?) {
                                continuation.resume(list) {

                                }
                            }

                            override fun onError(code: Int, desc: String?) {
                                continuation.resume(null) {}
                            }
                        }
                    )
                }
                if (list.isNullOrEmpty()) {
                    break
                }
                // The next request continues from the last message of this page.
                startFromCurrent = list.last()
                for (message in list) {
                    // Re-read before each message, so with maxCount 10 and 10 already kept, the
                    // next message breaks out instead of being added.
                    total = dataList.size
                    if (total >= maxCount) break
                    if (isOldRoomMsg(message, roomLogTag)) {
                        // Forcing total to maxCount also ends the outer while loop, so history
                        // never reaches past the start of the current room session.
                        total = maxCount
                        break
                    }
                    when (message.elemType) {
                        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                            if (!hashMap.containsKey(message.msgID)) {
                                val messageBean = parseCloudData(message)
                                // A text message is kept only if its cloud data parses and carries
                                // a non-null voiceRoomLogTag.
                                if (messageBean != null && messageBean.voiceRoomLogTag != null) {
                                    dataList.add(message)
                                    hashMap[message.msgID] = ""
                                }
                            }
                        }
                        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                            // Only gift and red-packet custom messages are kept; every other
                            // custom type is skipped.
                            val customMessage = QimClient.parseCustomMessage(message, true)
                            if (customMessage.msgType == "VoiceRoom:Biz:Gift") {
                                if (!hashMap.containsKey(message.msgID)) {
                                    dataList.add(message)
                                    hashMap[message.msgID] = ""
                                }
                            } else if (customMessage.msgType == "VoiceRoom:Biz:RedPacket") {
                                if (!hashMap.containsKey(message.msgID)) {
                                    dataList.add(message)
                                    hashMap[message.msgID] = ""
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Messages stay in the order the SDK pages returned them, at most maxCount long.
            dataList
        }
    }



    /**
     * True only when the message carries a non-empty log tag that differs from the current one.
     * Missing data, a parse failure or an empty tag all give false. For example, tag "a" against
     * current "b" gives true, and tag "a" against null also gives true.
     */
    private fun isOldRoomMsg(
        v2TIMMessage: V2TIMMessage, currentRoomVoiceRoomLogTag: String?
    ): Boolean {
        var customBeanRoomLogTag = ""
        val cloudCustomData = v2TIMMessage.cloudCustomData
        if (!TextUtils.isEmpty(cloudCustomData)) {
            try {
                val bean = Gson().fromJson(cloudCustomData, ChatRoomMsgCustomBean::class.java)
                customBeanRoomLogTag = bean.customData.voiceRoomLogTag
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return if (TextUtils.isEmpty(customBeanRoomLogTag)) {
            false
        } else !(currentRoomVoiceRoomLogTag == customBeanRoomLogTag)
    }

    /**
     * 发送Im事件
     */
    fun sendTextByIm(groupId: String, content: String, cloudData: String) {
        val message = V2TIMManager.getMessageManager().createTextMessage(content)
        // Cloud data is attached only when non-empty, so plain sends carry none.
        if (!TextUtils.isEmpty(cloudData)) {
            message.cloudCustomData = cloudData
        }

        // A null receiver together with groupId sends this as a group message at normal priority,
        // not limited to online users and with no offline push info.
        V2TIMManager.getMessageManager().sendMessage(
            message,
            null,
            groupId,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {

                }

                override fun onError(code: Int, desc: String?) {
                    ToastUtil.showToast(desc)
                }

                override fun onSuccess(message: V2TIMMessage?) {
                    // Passes the sent message to QimClient so the local list can show it.
                    QimClient.onReceiveLocalNewMessage(message)
                }
            })
    }

    /**
     * 发送at信息
     */
    fun sendAtInfoByIm(groupId: String, content: String, cloudData: String?, list: List<String>?) {
        // With no user ids to mention, nothing is sent.
        if (list.isNullOrEmpty()) return
        val message = V2TIMManager.getMessageManager().createTextMessage(content)
        if (!TextUtils.isEmpty(cloudData)) {
            message.cloudCustomData = cloudData
        }

        // Wraps the text message so that it mentions the users in list.
        val createAtSignedGroupMessage =
            V2TIMManager.getMessageManager().createAtSignedGroupMessage(message, list)


        V2TIMManager.getMessageManager().sendMessage(
            createAtSignedGroupMessage,
            null,
            groupId,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {

                }

                override fun onError(code: Int, desc: String?) {
                    // Error code 10007 shows a fixed text saying the other party has left the
                    // room; any other error shows the SDK's description.
                    if (code == 10007) {
                        ToastUtil.showToast("对方已离开房间")
                    } else {
                        ToastUtil.showToast(desc)
                    }
                }

                override fun onSuccess(message: V2TIMMessage?) {
                    QimClient.onReceiveLocalNewMessage(message)
                }
            })
    }

    /**
     * Delegates the request and its result handling to BaseRepository's executeHttp.
     */
    suspend fun sendChatMsg(req: ChatRoomMessageReq) = executeHttp {
        apiService.sendChatMsg(req)
    }

    /**
     * 获取红包接口
     */
    suspend fun getRedEnvelopesUnOpenList(req: ChatRoomRedEnvelopesRefreshReq) = executeHttp {
        apiService.getRedEnvelopesUnOpenList(req)
    }
}
