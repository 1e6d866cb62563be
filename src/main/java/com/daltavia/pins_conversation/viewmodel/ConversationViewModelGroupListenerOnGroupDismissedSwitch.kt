package com.daltavia.pins_conversation.viewmodel

/**
 * Groups whose id lacks the "family_" prefix are ignored here; the prefix check is case-sensitive.
 */
internal suspend fun ConversationViewModel.groupListenerOnGroupDismissedSwitch(groupID: String) {
    // Only family groups affect the IM tab switch
    if (groupID.startsWith("family_")) {
        familyRepository.updateSwitchIMTab()
    }
}
