/*
 * Immutable request holding a room id, targetUserId, optUserId and roomLogTag.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomKickUserReq(
    val roomId: Long,
    val targetUserId: Long,
    val optUserId: Long,
    val roomLogTag: String
)
