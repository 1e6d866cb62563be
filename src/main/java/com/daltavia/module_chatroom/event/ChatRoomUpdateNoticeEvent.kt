/*
 * Carries a room notice string, which stays private to the class.
 */
package com.daltavia.module_chatroom.event

data class ChatRoomUpdateNoticeEvent(
    private val roomNotice: String
)
