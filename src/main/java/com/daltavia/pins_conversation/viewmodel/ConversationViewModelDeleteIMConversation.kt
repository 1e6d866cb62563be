package com.daltavia.pins_conversation.viewmodel

/**
 * An empty list makes no calls; the last chunk may hold fewer than 100 ids.
 */
private suspend fun ConversationViewModel.deleteIMConversation(conversationIDs: List<String?>) {
    // Deleted in batches of 100 ids
    conversationIDs.chunked(100).forEach { chunk ->
        imRepository.deleteConversationList(chunk)
    }
}
