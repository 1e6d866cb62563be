package com.daltavia.pins_conversation.viewmodel

/**
 * Order matters: server data is synced first, then group ids, so the reload sees both.
 */
private suspend fun ConversationViewModel.handleSyncServerFinish() {
    _conversationRepository.syncImConversationToLocal()
    refreshJoinedGroupConversationIds()
    initConversationList()
}
