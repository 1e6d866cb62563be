/*
 * A plain class rather than a data class, so instances compare by identity and have no copy.
 */
package com.daltavia.pins_chatroom.repository.request

class ChatRoomMicDownReq(
    val userId: Long,
    val roomId: Long,
    val position: Int,
    val optUserId: Long
)
