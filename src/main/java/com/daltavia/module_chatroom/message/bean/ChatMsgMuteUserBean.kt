/*
 * Immutable value with room and user ids plus title and content text, the same shape as
 * ChatMsgKickOutBean.
 */
package com.daltavia.module_chatroom.message.bean

data class ChatMsgMuteUserBean(
    val content: String,
    val roomId: Long,
    val title: String,
    val userId: Long
)
