/*
 * Wraps exactly one room search result under the field voiceRoomInfo.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomSearchDataBean(
    val voiceRoomInfo: ChatRoomSearchBean
)
