/*
 * Immutable request carrying a user id, room name, room cover, and main and sub labels.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomCreateRoomReq(
    val userId: Long,
    val roomName: String,
    val roomCover: String,
    val labelMain: String,
    val labelSub: String
)
