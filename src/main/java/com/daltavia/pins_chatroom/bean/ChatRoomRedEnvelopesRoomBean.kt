/*
 * Room id and unopened count are fixed; only fromType can be reassigned after construction.
 */
package com.daltavia.pins_chatroom.bean

data class ChatRoomRedEnvelopesRoomBean(
    val roomId: Long,
    val unopenRoomCount: Int,
    var fromType: Int
)
