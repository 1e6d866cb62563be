package com.daltavia.pins_conversation.viewmodel

/**
 * A dismissed group must drop out of the joined group conversation ids.
 */
internal suspend fun ConversationViewModel.groupListenerOnGroupDismissed() =
    refreshJoinedGroupConversationIds()
