package com.daltavia.pins_conversation.viewmodel

/**
 * A newly created group must appear in the joined group conversation ids.
 */
internal suspend fun ConversationViewModel.groupListenerOnGroupCreated() =
    refreshJoinedGroupConversationIds()
