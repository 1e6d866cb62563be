/*
 * Carries a room id with the user's own up-mic and mute flags.
 */
package com.daltavia.module_chatroom.event

data class ChatRoomSelfMicChangeEvent(
    val roomId: Long,
    val isUpMic: Boolean,
    val isMuteMic: Boolean
)
