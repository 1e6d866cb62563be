/*
 * Holds one room's id, name, cover and status as an immutable value.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomSearchBean(
    val roomId: Long,
    val roomName: String,
    val roomCover: String,
    val roomStatus: Int
)
