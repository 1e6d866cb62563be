package com.daltavia.pins_conversation.viewmodel

/**
 * A recycled group must drop out of the joined group conversation ids.
 */
internal suspend fun ConversationViewModel.groupListenerOnGroupRecycled() =
    refreshJoinedGroupConversationIds()
