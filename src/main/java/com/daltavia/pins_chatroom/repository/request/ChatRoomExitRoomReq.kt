/*
 * Immutable request made of a user id, a room id and an integer type code.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomExitRoomReq(
    val userId: Long,
    val roomId: Long,
    val type: Int
)
