package com.daltavia.module_chatroom.message.bean

/**
 * 关注房间主
 */
data class ChatMsgFollowBean(
    val userName: String,
    val roomId: Long,
    val userId: Long,
)
