/*
 * Holds who acts on which target user in which room, with an operation type and optional logTag.
 */
package com.daltavia.module_chatroom.repository.request

open class ChatRoomOperateUserReq(
    val optUserId: Long,
    val targetUserId: Long,
    val roomId: Long,
    val optType: Int,
    val logTag: String = ""
)
