/*
 * Names a box by its string id together with the user and room ids.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomReceivePartyBoxReq(
    val userId: Long,
    val roomId: Long,
    val boxId: String,
)
