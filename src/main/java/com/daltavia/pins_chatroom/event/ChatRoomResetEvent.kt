package com.daltavia.pins_chatroom.event

/**
 * Reset event value bundling user, room, room type, enter type and source.
 */
data class ChatRoomResetEvent(val userId: Long, val roomID: Long, val roomType: Int, val enterType: Int, val source: String)
