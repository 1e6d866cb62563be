/*
 * Request body for a user entering a room, with an entry type code.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomEnterRoomReq(
    val userId: Long,
    val roomId: Long,
    val enterType: Int
)
