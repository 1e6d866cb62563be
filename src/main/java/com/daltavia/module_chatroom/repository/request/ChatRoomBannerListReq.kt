/*
 * Banner list request body whose defaults ask for page 1 with 20 items.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomBannerListReq(
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val roomId: Long,
    val type: Int = 0,
    val userId: Long
)
