/*
 * Carries a custom room message's type, sender id, levels, sex, ride image URL and text prefix and
 * suffix.
 */
package com.daltavia.module_chatroom.message.bean

data class ChatRoomCustomMsgBean(
    val msgType: String,
    val rideShowUrl: String?,
    val charmLevel: Int,
    val sex: Int,
    val textSuffix: String,
    val wealthLevel: Int,
    val userId: Long,
    val textPrefix: String,
)
