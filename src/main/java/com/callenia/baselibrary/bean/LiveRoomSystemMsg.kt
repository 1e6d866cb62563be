/*
 * Holds a live-room system notice, mapped by Moshi, with title, content and a colour string for
 * the content.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class LiveRoomSystemMsg(
    @Json(name = "title")
    var title: String,
    @Json(name = "content")
    var content: String,
    @Json(name = "contentColor")
    val contentColor: String
)
