/*
 * Reads a mutable ChatUpUser list plus a count and flags from keys a to g, with no property using
 * key d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only flowLimitGuide is nullable, and it keeps its full JSON name.
 */
data class ChatUpUserList(
        @Json(name = "a") val userList: MutableList<ChatUpUser>,
        @Json(name = "b") val total: Int,
        @Json(name = "c") val hasMore: Boolean,
        @Json(name = "e") val privateRoom: Boolean,
        @Json(name = "f") val vip: Boolean,
        @Json(name = "g") val showGuide: Boolean,
        @Json(name = "flowLimitGuide") val flowLimitGuide: FlowLimitGuide?
)
