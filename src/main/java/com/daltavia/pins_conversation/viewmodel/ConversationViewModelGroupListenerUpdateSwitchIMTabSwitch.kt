package com.daltavia.pins_conversation.viewmodel

/**
 * Groups whose id lacks the "family_" prefix never trigger the IM tab update.
 */
internal suspend fun ConversationViewModel.groupListenerUpdateSwitchIMTabSwitch(groupID: String) {
    // Only family groups affect the IM tab switch
    if (groupID.startsWith("family_")) {
        familyRepository.updateSwitchIMTab()
    }
}
