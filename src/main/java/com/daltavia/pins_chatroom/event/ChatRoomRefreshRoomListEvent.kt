package com.daltavia.pins_chatroom.event

/**
 * Room-list refresh event; its private source only surfaces through equals, hashCode and toString.
 */
data class ChatRoomRefreshRoomListEvent(private val source: String)
