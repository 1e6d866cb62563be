/*
 * Holds a batch of mic face items and whether more remain to load.
 */
package com.daltavia.module_chatroom.bean

class ChatRoomMicFaceListBean(
    val hasMore: Boolean,
    val dataList: List<ChatRoomMicFaceBean>
)
