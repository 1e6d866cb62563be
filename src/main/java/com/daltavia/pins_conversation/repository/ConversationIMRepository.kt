// Stand-in for pins_conversation's IM conversation repository: reads, clears and deletes conversations through V2TIMManager.
package com.daltavia.pins_conversation.repository

import com.daltavia.pins_conversation.result.ConversationResult
import com.daltavia.pins_imbase.ConversationUnreadTrace
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the IM SDK's conversation manager. getConversationList suspends on the SDK callbacks,
 * while the other calls return at once and only log failures through ConversationUnreadTrace.
 */
class ConversationIMRepository {

    /**
     * Adds the c2c_ prefix unless the ID already starts with c2c_ or group_; for example, 123
     * becomes c2c_123 and group_7 stays as it is.
     */
    private fun c2c(id: String) = if (id.startsWith("c2c_") || id.startsWith("group_")) id else "c2c_$id"

    /** The conversations of these IDs, in the same order; the first IM error fails the whole query. */
    suspend fun getConversationList(conversationIDs: List<String>): ConversationResult {
        val list = ArrayList<V2TIMConversation>()
        for (id in conversationIDs) {
            // Fetches one ID at a time and turns each callback into a Result, so the loop can stop
            // at the first error.
            val one = suspendCancellableCoroutine<Result<V2TIMConversation?>> { cont ->
                V2TIMManager.getConversationManager().getConversation(id, object : V2TIMValueCallback<V2TIMConversation> {
                    override fun onSuccess(t: V2TIMConversation?) = cont.resume(Result.success(t))
                    override fun onError(code: Int, desc: String?) = cont.resume(Result.failure(ImError(code, desc)))
                })
            }
            val e = one.exceptionOrNull() as? ImError
            if (e != null) return ConversationResult.Failure(e.code, e.desc)
            // A successful but null conversation is skipped, so the returned list can be shorter
            // than the ID list.
            one.getOrNull()?.let { list.add(it) }
        }
        return ConversationResult.Success(list)
    }

    /** Clears the unread count of a user's (or a conversation ID's) conversation. */
    fun clearUnreadMessage(type: String?, reason: String? = null, name: String? = null) {
        // A null or empty ID does nothing; IDs are passed through c2c, so both a bare user ID and
        // a full conversation ID work.
        if (type.isNullOrEmpty()) return
        val id = c2c(type)
        ConversationUnreadTrace.log("会话清零", reason) { "会话ID=$id | 名称=${ConversationUnreadTrace.name(name)}" }
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(id, 0, 0, LogCallback("会话清零失败", reason))
    }

    /**
     * Uses the conversation ID as given; unlike clearUnreadMessage, no c2c_ prefix is added here.
     */
    fun pinConversation(conversationID: String, isPinned: Boolean) {
        V2TIMManager.getConversationManager().pinConversation(conversationID, isPinned, LogCallback("置顶会话失败", null))
    }

    fun deleteConversation(conversationID: String) {
        V2TIMManager.getConversationManager().deleteConversation(conversationID, LogCallback("删除会话失败", null))
    }

    fun deleteConversationList(conversationIDs: List<String?>) {
        // Null IDs are dropped and an empty list skips the SDK call; success is ignored and only
        // errors are logged.
        val ids = conversationIDs.filterNotNull()
        if (ids.isEmpty()) return
        V2TIMManager.getConversationManager().deleteConversationList(ids, true,
            object : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
                override fun onSuccess(t: List<V2TIMConversationOperationResult>?) {}
                override fun onError(code: Int, desc: String?) = ConversationUnreadTrace.log("批量删除会话失败") { "$code $desc" }
            })
    }

    /**
     * Carries the SDK's error code and description so getConversationList can report them in the
     * Failure.
     */
    private class ImError(val code: Int, val desc: String?) : Exception(desc)

    /**
     * Shared callback for the fire-and-forget calls: success is ignored, and an error is logged
     * with the event name, the reason, and the SDK's code and description.
     */
    private class LogCallback(val event: String, val reason: String?) : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) = ConversationUnreadTrace.log(event, reason) { "$code $desc" }
    }
}
