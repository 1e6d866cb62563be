/*
 * Request body holding only a user id, compared and copied by that value.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomRedEnvelopesRoomListReq(
    val userId: Long
)
