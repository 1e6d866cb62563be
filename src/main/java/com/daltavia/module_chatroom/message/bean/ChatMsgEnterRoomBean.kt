package com.daltavia.module_chatroom.message.bean

/**
 * 进入房间
 */
data class ChatMsgEnterRoomBean(
    val msgType: String,
    val rideShowUrl: String?,
    val rideOtherShowUrl: String?,
    val charmLevel: Int,
    val sex: Int,
    val textSuffix: String,
    val wealthLevel: Int,
    val userId: Long,
    val textPrefix: String,
    var senderNewTagV2: String? = null,
)
