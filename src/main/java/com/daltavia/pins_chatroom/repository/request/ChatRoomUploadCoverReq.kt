/*
 * Request pairing a user id with a cover path string.
 */
package com.daltavia.pins_chatroom.repository.request

data class ChatRoomUploadCoverReq(
    val userId: Long,
    val coverPath: String
)
