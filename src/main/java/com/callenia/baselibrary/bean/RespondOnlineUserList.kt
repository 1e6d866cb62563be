/*
 * Moshi model for one page of online users, with paging counters and a string cursor, each field
 * mapped to a single-letter JSON key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * users is nullable, so readers must handle a missing list, not only an empty one.
 */
data class RespondOnlineUserList(
    @Json(name = "a")
    val users: MutableList<OnlineUserInfo>?,
    @Json(name = "b")
    val total: Int,
    @Json(name = "c")
    val page: Int,
    @Json(name = "d")
    val pageSize: Int,
    @Json(name = "e")
    val hasPrevious: Boolean,
    @Json(name = "f")
    val hasNext: Boolean,
    @Json(name = "g")
    val isRefresh: Boolean,
    @Json(name = "h")
    val cursor: String,
    @Json(name = "i")
    val finished: Boolean
)
