/*
 * Holds a chat room's display and settings fields as an immutable value; only roomId is required,
 * and every other field defaults to null or 0.
 */
package com.daltavia.module_chatroom.message.bean

data class ChatMsgRoomInfoBean(
    val roomId: Long,
    val roomName: String? = null,
    val roomCover: String? = null,
    val roomNotice: String? = null,
    val chatSwitch: Int = 0,
    val counterSwitch: Int = 0,
    val micSwitch: Int = 0,
    val password: String? = null,
    val roomLevel: Int = 0,
    val musicSwitch: Int = 0,
    val roomBg: String? = null,
    val roomMusic: String? = null
)
