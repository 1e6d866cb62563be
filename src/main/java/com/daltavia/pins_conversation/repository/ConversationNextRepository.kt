package com.daltavia.pins_conversation.repository

import com.daltavia.pins_account.helper.AppAccountHelper

class ConversationNextRepository {
    /**
     * 查询最近一条未读消息
     */
    suspend fun queryLatestUnreadConversation(userId: String, conversationId: String): Any? {
        // The first argument is always the logged-in user's id, separate from the userId passed
        // in, which is forwarded as the second argument.
        return ConversationDaoRepository.getInstance().queryLatestUnreadConversation(
            AppAccountHelper.getUserId(),
            userId,
            conversationId
        )
    }
}
