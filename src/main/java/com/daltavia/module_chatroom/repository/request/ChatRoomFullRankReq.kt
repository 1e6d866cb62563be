/*
 * Holds mutable ranking query parameters, with rankId and cycleType defaulting to 1.
 */
package com.daltavia.module_chatroom.repository.request

import com.daltavia.pins_account.helper.AppAccountHelper

/**
 * When the caller omits userId, AppAccountHelper.getUserId() supplies it at construction.
 */
class ChatRoomFullRankReq(
    var rankId: Int = 1,
    var cycleType: Int = 1,
    var userId: Long = AppAccountHelper.getUserId(),
)
