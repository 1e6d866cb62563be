/*
 * Data class in which only roomLogTag may be null; the ids and position are required.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomMicInfoReq(
    val userId: Long,
    val roomId: Long,
    val position: Int,
    val roomLogTag: String?
)
