/*
 * Holds a room-closing notice: owner, room, type, optional text, log tag.
 */
package com.daltavia.module_chatroom.message.bean

data class ChatMsgCloseRoomBean(
    val ownerId: Long,
    val roomId: Long,
    val roomType: Int,
    val content: String?,
    val roomLogTag: String
)
