/*
 * Request holding a user id plus a source type that defaults to 1 when omitted.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomRedEnvelopesRoomReq(
    val userId: Long,
    // 来源
    val fromType: Int = 1
)
