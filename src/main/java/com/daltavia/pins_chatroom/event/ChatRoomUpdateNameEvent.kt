package com.daltavia.pins_chatroom.event

/**
 * Room-rename event value; equality and hashing depend on roomName alone.
 */
data class ChatRoomUpdateNameEvent (val roomName:String)
