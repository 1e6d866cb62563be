/*
 * Moshi binding for one guardian's id, nickname, avatar, level and badge, mapped from the short
 * keys "a" to "e".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GuardianInfo(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val nickname: String,
    @Json(name = "c")
    val avatar: String,
    @Json(name = "d")
    val level: Int,
    @Json(name = "e")
    val badge: String,
)
