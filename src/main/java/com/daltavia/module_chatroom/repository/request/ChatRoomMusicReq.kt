/*
 * Pages a room's music by tabType and subTabId, and every field, including the nullable musicName,
 * must be passed.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomMusicReq(
    val pageNo: Int,
    val pageSize: Int,
    val userId: Long,
    val roomId: Long,
    val tabType: Int,
    val subTabId: String,
    val musicName: String?,
)
