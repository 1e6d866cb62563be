/*
 * Room details request in which userId may be left out but roomId is required.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomDetailsReq(
    val userId: Long? = null,
    val roomId: Long
)
