/*
 * Moshi model of one love entry with the keys a to g, where only remark may be null and time and
 * status stay strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyLoveInfo(
    @Json(name = "a")
    val loveId: Long,
    @Json(name = "b")
    val nickname: String,
    @Json(name = "c")
    val avatar: String,
    @Json(name = "d")
    val content: String,
    @Json(name = "e")
    val time: String,
    @Json(name = "f")
    val status: String,
    @Json(name = "g")
    val remark: String?
)
