/*
 * Holds one page of chat room list entries and whether more exist.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomRoomListListBean(
    val list: MutableList<ChatRoomRoomListBean>,
    val hasMore: Boolean
)
