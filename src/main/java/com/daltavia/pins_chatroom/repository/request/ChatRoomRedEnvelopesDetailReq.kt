/*
 * Immutable request that names one red packet by its UUID string, with a room id and a user id.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomRedEnvelopesDetailReq(
    val roomId: Long,
    val userId: Long,
    val redPacketUUID: String
)
