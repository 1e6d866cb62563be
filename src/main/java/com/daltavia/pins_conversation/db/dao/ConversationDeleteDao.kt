package com.daltavia.pins_conversation.db.dao

import com.daltavia.pins_account.helper.AppAccountHelper

/**
 * 本地会话删除操作。
 */
interface ConversationDeleteDao {

    /**
     * 按 conversationIds 批量删除当前用户的本地会话。
     */
    suspend fun delete(
        conversationIds: @JvmSuppressWildcards List<String>,
        currentUserId: Long,
    ): Int

    /**
     * 按每批 998 条分批调用 [delete]，避免单条 SQL 的参数个数超过 SQLite 上限。
     *
     * 删除时使用当前登录用户的 userId，不使用 [currentUserId]。
     */
    suspend fun deleteChunked(
        conversationIds: @JvmSuppressWildcards List<String>,
        currentUserId: Long,
    ) {
        // The currentUserId argument is ignored; the logged-in user's id is read here instead.
        val userId = AppAccountHelper.getUserId()
        // Each chunk holds at most 998 ids, and an empty list issues no delete.
        conversationIds.chunked(998).forEach { chunk ->
            delete(chunk, userId)
        }
    }
}
