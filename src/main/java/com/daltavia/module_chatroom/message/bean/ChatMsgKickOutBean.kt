/*
 * Immutable value pairing room and user ids with title and content text.
 */
package com.daltavia.module_chatroom.message.bean

data class ChatMsgKickOutBean(
    val content: String,
    val roomId: Long,
    val title: String,
    val userId: Long
)
