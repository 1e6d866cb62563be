/*
 * Holds a chat room reminder: its content, a nested JumpInfo and a showTime value.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatRoomRemindInfo (
    @Json(name = "content") var content: String,
    @Json(name = "jumpConfig") var jumpConfig: JumpInfo,
    @Json(name = "showTime") var showTime: Long
)
