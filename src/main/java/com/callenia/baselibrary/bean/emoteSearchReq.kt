/*
 * Moshi request for a paged emote keyword search by a user, written under the JSON keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class emoteSearchReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val keyword: String,

    @Json(name = "c")
    val page:  Int,

    @Json(name = "d")
    val pageSize:  Int
)
