/*
 * Carries a room id-free background value for the room as one string.
 */
package com.daltavia.module_chatroom.event

data class ChatRoomUpdateBgEvent(
    val roomBg: String
)
