/*
 * Carries the party boxes together with a current timestamp and a play URL.
 */
package com.daltavia.module_chatroom.bean

/**
 * partyBoxList is a MutableList, so entries can be changed in place.
 */
data class ChatRoomPartyBoxListBean(
    val partyBoxList: MutableList<ChatRoomPartyBoxBean>,
    val nowTimestamp: Long,
    val playUrl: String
)
