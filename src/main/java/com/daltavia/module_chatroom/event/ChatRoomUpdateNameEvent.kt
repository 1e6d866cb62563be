package com.daltavia.module_chatroom.event

/**
 * 更新聊天室名称事件
 * @param roomName String 聊天室名称
 */
data class ChatRoomUpdateNameEvent(
    val roomName: String
)
