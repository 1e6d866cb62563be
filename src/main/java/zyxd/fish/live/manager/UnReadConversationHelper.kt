package zyxd.fish.live.manager

import com.callenia.baselibrary.event.EventUnReadConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus

/**
 * 未读会话: the chat page asks (EventInitUnReadConversation, with the user it shows) for the next
 * one-to-one conversation that has unread messages; it is looked up in the IM conversation list and
 * posted back as EventUnReadConversation (null when there is none). cancelTask drops a lookup that
 * is still waiting for the IM SDK.
 */
class UnReadConversationHelper {
    private var task: V2TIMValueCallback<V2TIMConversationResult>? = null

    fun find(userId: String?) {
        val callback = object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                if (task !== this) return
                task = null
                val next = result?.conversationList?.firstOrNull {
                    it.unreadCount > 0 && !it.userID.isNullOrEmpty() && it.userID != userId
                }
                EventBus.getDefault().post(EventUnReadConversation(next))
            }

            override fun onError(code: Int, desc: String?) {
                if (task === this) task = null
            }
        }
        task = callback
        V2TIMManager.getConversationManager().getConversationList(0, 100, callback)
    }

    fun cancelTask() {
        task = null
    }
}
