/*
 * Gives the module one lazily created instance that forwards each call to the matching DAO of
 * ConversationDatabase, fetching the database again on every access. Some calls reshape their
 * arguments on the way: entities are flattened into the update's columns, ID lists are split into
 * chunks, groupType picks between the sort-based query and the group query, and fixed IDs select
 * system conversations. Suspend functions return the DAOs' one-shot results. The non-suspend ones
 * return Room flows that emit again whenever t_conversation changes.
 */
package com.daltavia.pins_conversation.repository

import com.daltavia.pins_conversation.db.ConversationDatabase
import com.daltavia.pins_conversation.db.ConversationEntity
import com.daltavia.pins_conversation.router.ConversationRouterPath
import kotlinx.coroutines.flow.Flow

/**
 * 本地会话表的读写入口：单例，包装 [ConversationDatabase] 的各个 DAO。
 */
class ConversationDaoRepository private constructor() {

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still build only one
         * instance.
         */
        private val sInstance by lazy { ConversationDaoRepository() }

        fun getInstance(): ConversationDaoRepository = sInstance
    }

    /**
     * A getter rather than a stored value, so ConversationDatabase.instance is read on each call.
     */
    private val database get() = ConversationDatabase.instance

    suspend fun insert(conversations: List<ConversationEntity>) = database.conversationInsertDao().insert(conversations)

    suspend fun updateIMConversation(entity: ConversationEntity) = with(entity) {
        database.conversationUpdateDao().updateIMConversation(
            loginUserId, conversationId, type, name, isPinned, lastMessageTimestamp, isSelfMessage, lastMsgType, unreadCount, extraIM
        )
    }

    suspend fun clearUnread(loginUserId: Long) = database.conversationUpdateDao().clearUnread(loginUserId)

    /**
     * Entities without a conversationId are dropped before deletion.
     */
    suspend fun delete(dataList: List<ConversationEntity>, userId: Long) =
        deleteByIds(dataList.mapNotNull { it.conversationId }, userId)

    suspend fun deleteByIds(conversationIds: List<String>, userId: Long) =
        database.conversationDeleteDao().deleteChunked(conversationIds, userId)

    /**
     * 998 IDs per chunk plus the user id keep each statement at 999 bound values; the results are
     * concatenated in chunk order.
     */
    suspend fun queryConversationsByIds(userId: Long, conversationIds: List<String>) =
        conversationIds.chunked(998).flatMap { database.conversationQueryDao().queryConversationsByIds(userId, it) }

    /**
     * groupType 0 uses the sort-based list and applies sortType; any other groupType goes to the
     * group query, which ignores sortType.
     */
    suspend fun queryConversations(userId: Long, sortType: Int, groupType: Int, limit: Int, offset: Int) =
        if (groupType == 0) {
            database.conversationQueryDao().queryConversations(userId, sortType, limit, offset)
        } else {
            database.conversationQueryGroupDao().queryGroupConversations(userId, groupType, limit, offset)
        }

    fun queryUnreadCount(userId: Long) = database.conversationQueryDao().queryUnreadCount(userId)

    fun queryWaitMyReplyUnreadCount(userId: Long) = database.conversationQueryGroupDao().queryWaitMyReplyUnreadCount(userId)

    /**
     * Each of the four system lookups reads one fixed ID through queryConversation, which bypasses
     * the list filter.
     */
    fun queryActivityHelperConversation(userId: Long) = queryConversation(userId, "c2c_system_activity")

    fun querySystemConversationNew(userId: Long) = queryConversation(userId, "c2c_system_notice")

    fun querySystemSecretaryConversation(userId: Long) = queryConversation(userId, "c2c_system_secretary")

    fun queryOnlineNotifyConversation(userId: Long) = queryConversation(userId, "c2c_system_online_notify")

    private fun queryConversation(userId: Long, conversationId: String): Flow<ConversationEntity?> =
        database.conversationQueryDao().queryConversation(userId, conversationId)

    fun queryOfficialConversation(userId: Long, onlinePushEnabled: Boolean): Flow<ConversationEntity?> =
        database.conversationQueryDao().queryOfficialConversation(userId, onlinePushEnabled)

    /** 除当前会话（用户 [userId] 的 [conversationId]）外最近的一条未读会话。 */
    suspend fun queryLatestUnreadConversation(loginUserId: Long, userId: String, conversationId: String) =
        database.conversationQueryDao().queryLatestUnreadConversation(loginUserId, conversationId)

    suspend fun queryLatestConversation(userId: Long) = database.conversationQueryDao().queryLatestConversation(userId)

    fun queryRecentConversations(userId: Long, limit: Int) = database.conversationQueryDao().queryRecentConversations(userId, limit)

    /** 消息清理页的分页查询。 */
    suspend fun queryPage(offset: Int, limit: Int, clearType: String?, source: ConversationRouterPath.Unreplied.Source?) =
        database.conversationQueryClearDao().queryPage(offset, limit, clearType.orEmpty(), source ?: ConversationRouterPath.Unreplied.Source.CONVERSATION)
}
