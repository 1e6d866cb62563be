/*
 * Immutable request made of a room id, a user id, a position and an optType code.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomMuteMicReq(
    val roomId: Long,
    val userId: Long,
    val position: Int,
    val optType: Int
)
