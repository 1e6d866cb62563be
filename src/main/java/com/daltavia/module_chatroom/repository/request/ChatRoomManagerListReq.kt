/*
 * Requests one page of a room's manager list, with 20 entries per page unless pageSize is given
 * and userId optional.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomManagerListReq(
    val userId: Long? = null,
    val roomId: Long,
    val pageNo: Int,
    val pageSize: Int =  20
)
