/*
 * Pairs a message type and room id with an optional song entry.
 */
package com.daltavia.pins_rtc.bean

data class ChatRoomMusicPlayBean(
    val msgType: String,
    val roomId: Long,
    val musicInfoVo: ChatRoomMusicItemBean?
)
