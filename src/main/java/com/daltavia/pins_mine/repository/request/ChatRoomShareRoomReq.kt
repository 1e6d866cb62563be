/*
 * Request body with a user id, share source type and nullable target.
 */
package com.daltavia.pins_mine.repository.request

data class ChatRoomShareRoomReq(
    val userId: Long,
    val shareSourceType: String,
    val target: String?)
