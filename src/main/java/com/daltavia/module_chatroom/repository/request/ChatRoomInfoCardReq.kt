/*
 * Asks for the info card of queryUserId, on behalf of userId in roomId.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomInfoCardReq(
    val userId: Long,
    val roomId: Long,
    val queryUserId: Long
)
