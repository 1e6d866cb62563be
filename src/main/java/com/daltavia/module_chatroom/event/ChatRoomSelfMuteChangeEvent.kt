/*
 * Carries a room id with the user's own mute flag.
 */
package com.daltavia.module_chatroom.event

data class ChatRoomSelfMuteChangeEvent(
    val roomId: Long,
    val isMuteMic: Boolean
)
