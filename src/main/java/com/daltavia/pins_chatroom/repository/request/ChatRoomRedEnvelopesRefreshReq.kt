/*
 * Immutable request that carries only a room id and a user id.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomRedEnvelopesRefreshReq(
    val roomId: Long,
    val userId: Long
)
