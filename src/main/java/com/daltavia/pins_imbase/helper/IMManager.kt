/*
 * Wraps the SDK's callback-based conversation, group and message queries as suspend functions
 * returning Result. Each suspends, passes the SDK a helper callback holding the continuation, and
 * resumes when that callback fires; no cancellation handler is registered, so cancelling the
 * caller does not abort the SDK request.
 */
package com.daltavia.pins_imbase.helper

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.daltavia.pins_imbase.exception.IMException
import kotlinx.coroutines.suspendCancellableCoroutine

object IMManager {
    suspend fun getConversation(conversationId: String?): Result<V2TIMConversation?> {
        return suspendCancellableCoroutine { cont ->
            V2TIMManager.getConversationManager().getConversation(
                conversationId,
                GetConversationCallback(cont)
            )
        }
    }

    suspend fun checkFamilyJoin(familyId: String?): Result<Int?> {
        // Null or empty IDs fail at once with code -1 without asking the SDK, the same code
        // returned when the family is not joined, so callers cannot tell the two apart.
        if (familyId.isNullOrEmpty()) {
            return Result.failure(IMException(-1))
        }
        return suspendCancellableCoroutine { cont ->
            V2TIMManager.getGroupManager().getJoinedGroupList(
                CheckFamilyJoinCallback(cont, familyId)
            )
        }
    }

    suspend fun getJoinedGroupIds(): Result<Set<String>> {
        return suspendCancellableCoroutine { cont ->
            V2TIMManager.getGroupManager().getJoinedGroupList(
                GetJoinedGroupIdsCallback(cont)
            )
        }
    }

    /**
     * 获取会话历史记录信息列表
     * @param option 消息拉取选项
     * @return 包含消息列表的 Result，失败时携带 IMException
     */
    suspend fun getHistoryMessageList(option: V2TIMMessageListGetOption?): Result<MutableList<V2TIMMessage?>?> {
        return suspendCancellableCoroutine { cont ->
            V2TIMManager.getMessageManager().getHistoryMessageList(
                option, GetHistoryMessageListCallback(cont)
            )
        }
    }
}
