/*
 * Mutable holder; the userId default calls AppAccountHelper.getUserId() each time the constructor
 * runs without one.
 */
package com.daltavia.module_chatroom.repository.request

import com.daltavia.pins_account.helper.AppAccountHelper

class ChatRoomSendMicFaceReq(
    var userId: Long = AppAccountHelper.getUserId(),
    var emojisId: Int = 1,
    var scene: Int = 1
)
