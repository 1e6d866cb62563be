/*
 * Request data holding a user id and an integer from value for chat room recommendations.
 */
package com.daltavia.pins_common.bean.request

data class ChatRoomRecommendReq(
    val userId: Long,
    val from: Int,
)
