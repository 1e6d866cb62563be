/*
 * Parameters for sending red envelopes to a room; only roomId stays mutable after construction.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomSendRedEnvelopesReq(
    var roomId: Long,
    val userId: Long,
    // 发送红包类型
    val type: Int,
    val totalGoldNum: Int,
    val totalNum: Int,
    val title: String,
    // 口令等待时间
    val countdown: Int
)
