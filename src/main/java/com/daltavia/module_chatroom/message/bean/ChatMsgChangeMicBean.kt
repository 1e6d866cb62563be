/*
 * Holds one mic-seat update: the seat's info, the user seated there (null when empty), the change
 * type and optional text.
 */
package com.daltavia.module_chatroom.message.bean

import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean

data class ChatMsgChangeMicBean(//麦位状态更新
    val voiceRoomMicInfo: ChatRoomMicInfoBean,//当前更新麦位的信息
    val voiceRoomMicUserInfoVo: ChatRoomMicUserInfoBean?,//麦位上的用户信息
    val msgType: String,//变更的类型
    val content: String?
)
