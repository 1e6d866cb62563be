/*
 * Declares the reads on the local conversation table for one login user: paged lists by sort order
 * or by unreplied criteria, unread counts and single rows. One-shot reads are suspend calls, and
 * values that update are Flows. queryPage is the only method with a body; it chooses between the
 * two list queries and trims one extra row to report whether another page exists.
 */
package com.daltavia.pins_conversation.db.dao

import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_conversation.bean.PageResult
import com.daltavia.pins_conversation.db.ConversationEntity
import com.daltavia.pins_conversation.repository.ConversationUnrepliedRepository
import kotlinx.coroutines.flow.Flow

/**
 * 本地会话查询：会话列表分页（按排序方式）、未回复会话、未读数、官方会话与单个会话。
 * 会话列表只含 conversation_id 为 c2c_ 加数字的单聊会话，且不含我已删除（hidden）的会话。
 */
interface ConversationQueryDao {

    /** 排序方式 sortType：0 聊天时间，1 亲密度，2 在线优先，3 只看待我回复，4 只看待对方回复；置顶在前。 */
    suspend fun queryConversations(loginUserId: Long, sortType: Int, limit: Int, offset: Int): List<ConversationEntity>

    suspend fun queryUnrepliedConversations(
        loginUserId: Long,
        durationSeconds: Long,
        selfMessage: Boolean,
        msgTypes: @JvmSuppressWildcards List<String>,
        limit: Int,
        offset: Int,
    ): List<ConversationEntity>

    /**
     * The emitted total is nullable, so callers must handle null.
     */
    fun queryUnrepliedUnreadCount(
        selfId: Long,
        durationSeconds: Long,
        selfMessage: Boolean,
        msgTypes: @JvmSuppressWildcards List<String>,
    ): Flow<Int?>

    suspend fun queryUnrepliedUnreadConversationIds(
        selfId: Long,
        durationSeconds: Long,
        selfMessage: Boolean,
        msgTypes: @JvmSuppressWildcards List<String>,
    ): List<String>

    /** 会话列表的未读总数。 */
    fun queryUnreadCount(loginUserId: Long): Flow<Int?>

    /**
     * Emits null while no row matches.
     */
    fun queryConversation(loginUserId: Long, conversationId: String): Flow<ConversationEntity?>

    /** 最近的一条官方会话；上线通知只在 onlinePushEnabled 时算在内。 */
    fun queryOfficialConversation(loginUserId: Long, onlinePushEnabled: Boolean): Flow<ConversationEntity?>

    suspend fun queryConversationsByIds(loginUserId: Long, conversationIds: @JvmSuppressWildcards List<String>): List<ConversationEntity>

    /** 除 conversationId 外最近的一条有未读的会话。 */
    suspend fun queryLatestUnreadConversation(loginUserId: Long, conversationId: String): ConversationEntity?

    suspend fun queryLatestConversation(loginUserId: Long): ConversationEntity?

    /** 最近聊天的 limit 个会话，表有变化时重发。 */
    fun queryRecentConversations(loginUserId: Long, limit: Int): Flow<List<ConversationEntity>>

    /**
     * 分页查询：多取一条用于判断是否还有下一页；unreplied 时按 [criteria] 查未回复会话（在线优先）。
     */
    suspend fun queryPage(
        offset: Int,
        limit: Int,
        type: Int,
        unreplied: Boolean,
        criteria: ConversationUnrepliedRepository.Criteria,
    ): PageResult<ConversationEntity> {
        // The user comes from AppAccountHelper rather than a parameter, so a page follows
        // whichever account is current at call time.
        val userId = AppAccountHelper.getUserId()
        val fetchSize = limit + 1
        // The unreplied path ignores type, and the other path ignores criteria.
        val list = if (unreplied) {
            queryUnrepliedConversations(userId, criteria.durationSeconds, criteria.selfMessage, criteria.msgTypes, fetchSize, offset)
        } else {
            queryConversations(userId, type, fetchSize, offset)
        }
        // For example, limit 20 fetches 21: 21 rows give hasMore true and the first 20, while 15
        // rows give false and all 15. With limit 0, any single row means hasMore with an empty
        // page.
        val hasMore = list.size >= fetchSize
        return PageResult(if (hasMore) list.take(limit) else list, hasMore)
    }
}
