/*
 * Pairs the searching user's id with the room id being searched.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomSearchReq(
    val userId: Long,
    val searchRoomId: Long
)
