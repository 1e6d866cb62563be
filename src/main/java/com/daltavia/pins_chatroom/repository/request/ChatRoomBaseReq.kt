/*
 * Open base request whose userId is read from AppAccountHelper when each instance is constructed.
 */
package com.daltavia.pins_chatroom.repository.request

import com.daltavia.pins_account.helper.AppAccountHelper

open class ChatRoomBaseReq {
    var roomId: Long = 0
    var userId = AppAccountHelper.getUserId()
    var roomLogTag: String = ""
}
