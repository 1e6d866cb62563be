package com.daltavia.pins_conversation.db.dao

/**
 * 本地会话写入操作。
 */
interface ConversationInsertDao {

    /**
     * 批量写入 conversation。
     */
    suspend fun insert(conversations: @JvmSuppressWildcards List<ResponseConversationModel>)
}
