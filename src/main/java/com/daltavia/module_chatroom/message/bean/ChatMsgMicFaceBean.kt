/*
 * Immutable value holding an integer type, a format string, a default URL string and a list of
 * extra strings.
 */
package com.daltavia.module_chatroom.message.bean

data class ChatMsgMicFaceBean(
    val type: Int,
    val showFormat: String,
    val defaultShowURL: String,
    val extraShowData: List<String>
)
