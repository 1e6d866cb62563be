/*
 * Pairs a text label with an integer value, the element type of the emoji category list in the
 * basic config.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomBasicTabBean(val label: String, val value: Int)
