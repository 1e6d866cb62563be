package com.daltavia.pins_conversation.viewmodel

/**
 * Any processed application may change membership, so the joined group id set is reloaded.
 */
internal suspend fun ConversationViewModel.groupListenerOnApplicationProcessed() =
    refreshJoinedGroupConversationIds()
