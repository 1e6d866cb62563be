package com.daltavia.module_chatroom.message.bean

/**
 * 退出房间
 */
data class ChatMsgExitRoomBean(
    val msgType: String,
    val content: String,
    val roomId: Long,
    val title: String,
    val userId: Long,
    val exitType: Int,
)
