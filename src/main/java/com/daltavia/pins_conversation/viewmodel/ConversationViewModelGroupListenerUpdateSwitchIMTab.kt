package com.daltavia.pins_conversation.viewmodel

/**
 * Rebuilds the joined group conversation ids whenever the IM tab switch changes.
 */
internal suspend fun ConversationViewModel.groupListenerUpdateSwitchIMTab() =
    refreshJoinedGroupConversationIds()
