/*
 * Holds one browsed chat room's id, name, cover, owner details and status.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomSearchHistoryBean(
    val roomId: Int,
    val roomName: String,
    val roomCoverURL: String,
    val ownerSex: Int,
    val ownerHeadURI: String,
    val status: Int
)
