/*
 * Request body naming a user, a page key and a source key with a type code and a badge count,
 * written by Moshi under single-letter keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RedPointReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val pageKey: String,
    @Json(name = "c")
    val sourceKey: String,
    @Json(name = "d")
    val type: Int,
    @Json(name = "e")
    val badgeCount: Int
)
