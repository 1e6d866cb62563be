/*
 * Holds a batch of music items and whether more remain to load.
 */
package com.daltavia.module_chatroom.bean

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

data class ChatRoomMusicBean(
    val hasMore: Boolean,
    val list: List<ChatRoomMusicItemBean>
)
