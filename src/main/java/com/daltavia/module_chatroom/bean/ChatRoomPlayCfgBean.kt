/*
 * Wraps the list of play menu entries for the chat room.
 */
package com.daltavia.module_chatroom.bean

/**
 * playCfgItemList is a MutableList, so holders can add or remove entries.
 */
data class ChatRoomPlayCfgBean(
    val playCfgItemList: MutableList<ChatRoomPlayMenuBean>
)
