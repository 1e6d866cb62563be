/*
 * Immutable data class pairing a user id with a room id.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomCheckReq(
    val userId: Long,
    val roomId: Long
)
