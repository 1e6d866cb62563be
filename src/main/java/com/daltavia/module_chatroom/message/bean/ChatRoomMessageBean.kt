/*
 * Wraps the custom data attached to a message in one typed field.
 */
package com.daltavia.module_chatroom.message.bean

data class ChatRoomMessageBean(
    val cloudCustomData: ChatRoomMsgCustomBean
)
