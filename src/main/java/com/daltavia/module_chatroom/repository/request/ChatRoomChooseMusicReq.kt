/*
 * Request body naming the music a user picks in a room.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomChooseMusicReq(
    val userId: Long,
    val roomId: Long,
    val musicId: Int
)
