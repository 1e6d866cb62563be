package com.daltavia.pins_chatroom.bean

/**
 * 语音房麦位用户资料信息请求返回结果实体类
 *
 * @property micSeat Int 麦位索引
 * @property userInfo ChatRoomMicUserInfoBean? 麦位用户资料信息
 * @property isInit Boolean 是否初始化请求
 */
data class ChatRoomMicUserInfoResultBean(
    val micSeat: Int,
    val userInfo: ChatRoomMicUserInfoBean?,
    val isInit: Boolean
)
