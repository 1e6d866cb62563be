/*
 * Read-only record of a gift event: receiver, activity name, gift icon URL and gift name.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomGiftActiveBean(
    val giftReceiver: String,
    val activeName: String,
    val giftIconUrl: String,
    val giftName: String,
)
