/*
 * Data holder that carries only a user id for a chat room create check request.
 */
package com.daltavia.pins_common.bean.request

data class ChatRoomCheckCreateReq(
    val userId: Long,
)
