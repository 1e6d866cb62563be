package com.daltavia.module_chatroom.message.bean

/**
 * 礼物消息
 */
data class ChatMsgGiftBean(
    val giftIconURL: String,
    val giftId: Long,
    val giftShowURL: String,
    val senderId: Long,
    val msgType: String,
    val giftName: String,
    val prefix: String,
    val giftNum: Long,
    val suffix: String,
    val receiverId: Long,
)
