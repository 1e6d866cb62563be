package com.daltavia.pins_conversation.viewmodel

import com.tencent.imsdk.v2.V2TIMConversation

private suspend fun ConversationViewModel.handleUpdateConversation(
    conversationList: List<V2TIMConversation>,
    source: String,
    traceId: String
) {
    _conversationRepository.updateConversation(conversationList, source, traceId)
    // Refreshes only when at least one userID parses as a Long; if no userID does, only the
    // repository is updated.
    if (conversationList.any { it.userID?.toLongOrNull() != null }) {
        refreshCurrentConversationList()
    }
}
