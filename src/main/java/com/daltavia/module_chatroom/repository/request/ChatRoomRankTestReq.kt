/*
 * Holds room, user, rankType and cycleType; as a plain class, equality is by reference.
 */
package com.daltavia.module_chatroom.repository.request

class ChatRoomRankTestReq(
    val roomId: Long,
    val userId: Long,
    val rankType: Int,
    val cycleType: Int
)
