/*
 * Immutable display data for one red envelope: header, reward and expiry texts, all kept as
 * strings, plus a list of item records.
 */
package com.daltavia.pins_chatroom.bean

data class ChatRoomRedEnvelopesDetailBean(
    val ownerHeadImgURL: String,
    val mainDesc: String,
    val mainTitle: String,
    val rewardNum: String,
    val rewardUnit: String,
    val rewardDesc: String,
    val subTitle: String,
    val expireDesc: String,
    val expireTime: String,
    val list: List<ChatRoomRedEnvelopesDetailItemBean>
)
