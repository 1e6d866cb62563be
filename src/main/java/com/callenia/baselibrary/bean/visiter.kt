/*
 * Maps a user record from the single-letter JSON keys "a" through "k", each declared as a
 * non-nullable Kotlin type.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only remark, vip and blocked are var, so only they can be reassigned after parsing.
 */
data class visiter(
    @Json(name = "a") val id: Long,
    @Json(name = "b") val nickname: String,
    @Json(name = "c") val avatar: String,
    @Json(name = "d") val level: Int,
    @Json(name = "e") val city: String,
    @Json(name = "f") val country: String,
    @Json(name = "g") val signature: String,
    @Json(name = "h") var remark: String,
    @Json(name = "i") val online: Boolean,
    @Json(name = "j") var vip: Boolean,
    @Json(name = "k") var blocked: Boolean
)
