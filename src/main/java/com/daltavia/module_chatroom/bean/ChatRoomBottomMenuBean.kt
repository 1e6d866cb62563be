/*
 * Describes one bottom menu entry: a fixed type, plus a reassignable resource id, URL, label and
 * Long read count.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomBottomMenuBean(
    val menuType: String,
    var menuRes: Int,
    var menuUrl: String,
    var menuLabel: String,
    var readCount: Long
)
