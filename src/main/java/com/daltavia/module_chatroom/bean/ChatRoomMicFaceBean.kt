/*
 * Describes one mic emoji with a fixed id, name and display format; only its thumbnail URL can be
 * reassigned.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomMicFaceBean(
    val emojisId: Int,
    val emojisName: String,
    val emojisShowFormat: String,
    var thumbnailUrl: String
)
