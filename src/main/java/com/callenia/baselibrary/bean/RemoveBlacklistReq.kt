/*
 * Names users to take off a blacklist, with a token; the userIds list may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RemoveBlacklistReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val token: String,
    @Json(name = "c")
    val userIds: List<Long>?,
)
