/*
 * Holds one song entry with its media links, user id and mic position, plus mutable fields for
 * selection, click position, tab and download state.
 */
package com.daltavia.pins_rtc.bean

import java.io.Serializable

/**
 * Being Serializable allows Java serialization. downloadState defaults to 0, and songUrl and
 * reportURL may be null.
 */
data class ChatRoomMusicItemBean(
    val id: Int,
    val name: String,
    val singer: String,
    val size: String,
    val desc: String,
    var imgUrl: String,
    val lyricUrl: String,
    val songUrl: String?,
    val duration: Int,
    val userId: Long,
    val micPos: Int,
    val createTime: Int,
    val uuid: String,
    var isChoose: Boolean,
    var clickPosition: Int,
    var tabType: Int,
    var downloadState: Int = 0,
    val reportURL: String?
) : Serializable
