/*
 * Wraps the list of award items for one result.
 */
package com.daltavia.module_chatroom.bean

/**
 * awardResultVoList is a MutableList, so holders can add or remove items.
 */
data class ChatRoomPartyBoxGiftListBean(
    val awardResultVoList: MutableList<ChatRoomPartyBoxGiftBean>
)
