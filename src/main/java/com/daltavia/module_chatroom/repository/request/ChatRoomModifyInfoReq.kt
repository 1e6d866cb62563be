/*
 * Request for changing room settings; every field defaults to null, so a caller sets only the one
 * setting it changes.
 */
package com.daltavia.module_chatroom.repository.request

import com.daltavia.pins_chatroom.repository.request.ChatRoomBaseReq

class ChatRoomModifyInfoReq : ChatRoomBaseReq() {
    var roomName: String? = null
    var roomNotice: String? = null
    var password: String? = null
    var chatSwitch: Boolean? = null
    var counterSwitch: Boolean? = null
    var linkMicSwitch: Boolean? = null
    var musicSwitch: Boolean? = null
}
