/*
 * Holds a live-room command message that Moshi maps from same-named JSON keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class LiveRoomCMDMsg(
    @Json(name = "title")
    var title: String,
    @Json(name = "content")
    var content: String,
    @Json(name = "type")
    val type: Int,
    @Json(name = "targetUserId")
    val targetUserId: Long
)
