/*
 * Models one recommended user, which Moshi reads from single-letter JSON keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Equals, hashCode and copy cover only constructor properties, so they leave out isSvip; followed
 * stays mutable after parsing.
 */
data class superUserRecommendBean(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val nickname: String,
    @Json(name = "c") val avatar: String,
    @Json(name = "d") val signature: String,
    @Json(name = "e") val region: String,
    @Json(name = "f") val city: String,
    @Json(name = "g") val online: Boolean,
    @Json(name = "h") val vip: Boolean,
    @Json(name = "i") val age: Int,
    @Json(name = "j") var followed: Boolean,
    @Json(name = "k") val level: Int){
    // The svip badge flag, sent under its own name.
    var isSvip: Boolean = false
}
