/*
 * Holds operator, room, user and label ids as read-only values in an open class.
 */
package com.daltavia.module_chatroom.repository.request

open class ChatRoomOperateVestReq(
    val optUserId: Long,
    val roomId: Long,
    val userId: Long,
    val labelId: Int
)
