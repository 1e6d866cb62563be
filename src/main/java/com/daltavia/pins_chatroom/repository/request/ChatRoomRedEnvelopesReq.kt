/*
 * Red envelope request carrying room, user and type, all mutable after construction.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomRedEnvelopesReq(
    var roomId: Long,
    var userId: Long,
    // 红包类型
    var type: Int
)
