/*
 * Moshi reads one page of chat-up users from single-letter JSON keys "a" to "d", along with the
 * total, a cursor string and the page size.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatUpUserList2(
    @Json(name = "a") val users: List<ChatUpUser2>,
    @Json(name = "b") val total: Int,
    @Json(name = "c") val cursor: String,
    @Json(name = "d") val pageSize: Int,
)
