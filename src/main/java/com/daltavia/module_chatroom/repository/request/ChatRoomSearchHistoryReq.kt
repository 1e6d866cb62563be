/*
 * Data class holding only a user id; equals and hashCode compare that value.
 */
package com.daltavia.module_chatroom.repository.request

data class ChatRoomSearchHistoryReq(
    val userId: Long
)
