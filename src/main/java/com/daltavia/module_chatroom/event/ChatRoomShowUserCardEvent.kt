/*
 * Carries the user id for a user card plus a private source string.
 */
package com.daltavia.module_chatroom.event

data class ChatRoomShowUserCardEvent(
    val userId: Long,
    private val source: String
)
