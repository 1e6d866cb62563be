/*
 * Holds the fields of one chat room message request; only atTargetList may be null.
 */
package com.daltavia.module_chatroom.message.repsitory.request

data class ChatRoomMessageReq(
    val roomId: Long,
    val userId: Long,
    val roomLogTag: String,
    val msgType: Int,
    val msgContent: String,
    val atTargetList: List<String>?
)
