/*
 * Wraps the browsed chat room entries in a single list field.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomSearchHistoryDataBean(
    val browseList: List<ChatRoomSearchHistoryBean>
)
