package com.daltavia.pins_conversation.viewmodel

import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.valueclass.OfficialSwitchValue
import com.daltavia.pins_conversation.repository.request.GetSettingInfoReq

/**
 * Fetches the setting for the current user and stores its official switch; any non-success result
 * or null data leaves the stored switch unchanged.
 */
suspend fun ConversationViewModel.getSettingInfo() {
    val res = apiRepository
        .getSettingInfo(GetSettingInfoReq(AppAccountHelper.getUserId()))
    if (res is HttpResult.Success<*>) {
        // A success with no body is treated as no update rather than resetting the switch.
        res.data?.let {
            _conversationRepository.updateOfficialSwitch(
                OfficialSwitchValue(it.officialSwitch)
            )
        }
    }
}
