/*
 * Holds user id, tab type, page number, page size and a random flag.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomRoomListReq(
    val userId: Long,
    val tabType: Int,
    val pageNo: Int,
    val pageSize: Int,
    val random: Boolean,
)
