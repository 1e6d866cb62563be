/*
 * Room request pairing an operating user with an optional target user.
 */
package com.daltavia.module_chatroom.repository.request

class ChatRoomEmptyCounterReq(
    val roomId: Long,
    val optUserId: Long,
    val targetUserId: Long?
)
