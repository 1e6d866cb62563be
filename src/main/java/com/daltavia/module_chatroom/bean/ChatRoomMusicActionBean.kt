package com.daltavia.module_chatroom.bean

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.interfaces.MusicActionType

/**
 * @Description: 音乐操作类型及对应的音乐信息
 */
data class ChatRoomMusicActionBean(
    val actionType: MusicActionType,
    val musicInfo: ChatRoomMusicItemBean?
)
