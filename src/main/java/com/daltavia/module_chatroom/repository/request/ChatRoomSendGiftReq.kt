/*
 * Holds sender, room, log tag, gift id and count, allMicTag and the target user ids.
 */
package com.daltavia.module_chatroom.repository.request

class ChatRoomSendGiftReq(
    val userId: Long,
    val roomId: Long,
    val roomLogTag: String,
    val giftId: Int,
    val giftNum: Int,
    val allMicTag: Int,
    val targetIdList: List<Long>
)
