/*
 * Moshi model for a chat bottom panel with a title, a visibility flag and an optional tab list.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatBottomInfo(
    @Json(name = "a") var tabs: List<ChatBottomTab>?,
    @Json(name = "b") var visible: Boolean,
    @Json(name = "c") var title: String
)
