/*
 * Data class wrapping only a user id, so equality compares just that id.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomPartyBoxReq(
    val userId: Long,
)
