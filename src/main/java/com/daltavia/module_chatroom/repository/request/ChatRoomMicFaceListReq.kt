/*
 * Selects a categorize value, 1 by default, for the mic face list.
 */
package com.daltavia.module_chatroom.repository.request

import com.daltavia.pins_account.helper.AppAccountHelper

/**
 * When the caller omits userId, AppAccountHelper supplies it at construction.
 */
data class ChatRoomMicFaceListReq(
    var userId: Long = AppAccountHelper.getUserId(),
    var categorize: Int = 1
)
