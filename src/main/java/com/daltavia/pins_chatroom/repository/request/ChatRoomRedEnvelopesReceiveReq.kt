/*
 * Immutable request in which msgUUID alone may be null, while redPacketUUID is required.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomRedEnvelopesReceiveReq(
    val roomId: Long,
    val userId: Long,
    val redPacketUUID: String,
    val msgUUID: String?,
    val type: Int
)
