package com.daltavia.pins_conversation.viewmodel

/**
 * Local rows are deleted before any reload, so the list rebuilt below no longer holds them.
 */
private suspend fun ConversationViewModel.handleConversationDeleted(conversationIDList: List<String?>) {
    _conversationRepository.deleteConversation(conversationIDList)
    // Several deletions reload from scratch; a single deletion refreshes only the current list.
    if (conversationIDList.size > 1) {
        initConversationList()
    } else {
        refreshCurrentConversationList()
    }
}
