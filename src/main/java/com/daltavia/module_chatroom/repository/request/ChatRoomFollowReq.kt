/*
 * Carries a follow operation on a room by a user, with optType required.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomFollowReq(
        val roomId: Long,
        val userId: Long,
        val optType: Int
    )
