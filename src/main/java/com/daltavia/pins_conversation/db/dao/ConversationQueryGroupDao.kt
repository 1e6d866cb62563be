/*
 * Declares the message page's group-tab queries: a paged list for each groupType and a live count
 * of unread conversations awaiting my reply.
 */
package com.daltavia.pins_conversation.db.dao

import com.daltavia.pins_conversation.db.ConversationEntity
import kotlinx.coroutines.flow.Flow

/**
 * 会话分组查询（消息页的分组标签）：groupType 0 全部，1 亲密度，2 在线，3 未回复（待我回复），4 待回复（待对方回复）。
 */
interface ConversationQueryGroupDao {

    suspend fun queryGroupConversations(loginUserId: Long, groupType: Int, limit: Int, offset: Int): List<ConversationEntity>

    /** 待我回复分组里有未读的会话数。 */
    fun queryWaitMyReplyUnreadCount(loginUserId: Long): Flow<Int>
}
