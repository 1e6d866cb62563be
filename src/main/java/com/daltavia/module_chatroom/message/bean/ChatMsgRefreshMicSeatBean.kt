/*
 * Pairs a message type string with a list of ChatRoomMicInfoBean entries.
 */
package com.daltavia.module_chatroom.message.bean

import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean

data class ChatMsgRefreshMicSeatBean(
    val msgType: String,
    val micInfoList: List<ChatRoomMicInfoBean>
)
