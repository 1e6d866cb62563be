package com.daltavia.pins_conversation.viewmodel

/**
 * Quitting a group changes membership, so the joined id set is reloaded.
 */
internal suspend fun ConversationViewModel.groupListenerOnQuitFromGroup() =
    refreshJoinedGroupConversationIds()
