/*
 * Lists the chat room kinds, and each one carries its integer code in type.
 */
package com.daltavia.pins_chatroom.constant

enum class ChatRoomType(val type: Int) {
    CHAT_ROOM_PERSONAL(1), // 私信聊天室
    CHAT_ROOM_PUBLIC(2) //公域聊天室
}
