package com.tencent.imsdk.conversation

import com.callenia.baselibrary.bean.SystemMsg
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The service account "nights_service": its system messages are kept here (oldest first) for the
 * system info page, from the IM history at init and from each message received later.
 */
object SystemMessageHelper {
    private const val USER_ID = "nights_service"

    val localSystem = CopyOnWriteArrayList<SystemMsg>()

    fun init() {
        val option = V2TIMMessageListGetOption()
        option.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
        option.count = 200
        option.userID = USER_ID
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(messages: List<V2TIMMessage>) {
                localSystem.clear()
                messages.asReversed().forEach { receiver(it) }
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /** A message of the account that carries a system notice is added to the list. */
    fun receiver(message: V2TIMMessage) {
        val content = IMConversationManager.getContent(message)
        if (!content.contains("SystemNotice")) return
        try {
            GsonFactory.getSingletonGson().fromJson(content, SystemMsg::class.java)?.let { localSystem.add(it) }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    fun allRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(USER_ID, null)
    }

    fun recycle() {
        localSystem.clear()
    }
}
