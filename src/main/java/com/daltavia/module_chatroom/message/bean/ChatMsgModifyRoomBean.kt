/*
 * Immutable value pairing an integer operation code and room info with content text, which alone
 * may be null.
 */
package com.daltavia.module_chatroom.message.bean

data class ChatMsgModifyRoomBean(
    val optType: Int,
    val voiceRoomInfo: ChatMsgRoomInfoBean,
    val content: String?
)
