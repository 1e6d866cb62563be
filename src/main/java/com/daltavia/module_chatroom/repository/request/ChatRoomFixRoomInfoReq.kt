/*
 * Holds a change to one room's settings, made by one user.
 */
package com.daltavia.module_chatroom.repository.request

/**
 * Only the two ids are required, and every other field defaults to null.
 */
data class ChatRoomFixRoomInfoReq(
    val userId: Long,
    val roomId: Long,
    val roomName: String? = null,
    val roomNotice: String? = null,
    val password: String? = null,
    val chatSwitch: Boolean? = null,
    val counterSwitch: Boolean? = null,
    val linkMicSwitch: Boolean? = null,
    val musicSwitch: Boolean? = null,
)
