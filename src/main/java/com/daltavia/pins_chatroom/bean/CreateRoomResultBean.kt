package com.daltavia.pins_chatroom.bean

/**
 * 用于房间信息
 */
data class CreateRoomResultBean(
    val roomId: Long,
    val roomType: Int,
    val groupId: Int
)
