package com.daltavia.pins_conversation.db.dao

import com.daltavia.pins_conversation.db.ConversationEntity

/**
 * 本地会话写入操作。
 */
interface ConversationInsertDao {

    /**
     * 批量写入 conversation。
     */
    suspend fun insert(conversations: @JvmSuppressWildcards List<ConversationEntity>): List<Long>
}
