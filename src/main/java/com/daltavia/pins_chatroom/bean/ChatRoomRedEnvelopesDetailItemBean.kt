/*
 * One list entry: a user's id, nickname and avatar URL, amount text, open time and the best flag.
 */
package com.daltavia.pins_chatroom.bean

data class ChatRoomRedEnvelopesDetailItemBean(
    val userId: Long,
    val userNickname: String,
    val userHeadImgURL: String,
    val numDesc: String,
    val openTime: String,
    val best: Boolean
)
