/*
 * Holds a nullable payload of any type next to a ChatRoomActType value.
 */
package com.daltavia.module_chatroom.bean

import com.daltavia.module_chatroom.manager.ChatRoomActType

data class ChatRoomActBean(
    val info: Any?,
    val type: ChatRoomActType
)
