// Stand-in for the Room DAO that ConversationUpdateDao_Impl implements: updates a row from IM, clears unread counts.
package com.daltavia.pins_conversation.db.dao

interface ConversationUpdateDao {

    suspend fun updateIMConversation(
        loginUserId: Long,
        conversationId: String?,
        type: Int,
        name: String?,
        pinned: Boolean,
        lastMessageTimestamp: Long,
        selfMessage: Boolean,
        lastMsgType: String?,
        unreadCount: Int,
        extraIM: String?,
    ): Int

    suspend fun clearUnread(loginUserId: Long): Int

    suspend fun clearUnread(loginUserId: Long, conversationId: String?): Int
}
