package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Fields come from single-letter JSON keys through Moshi; every field is non-null, so each key
 * must be present.
 */
data class getFamilyOnlineListBean(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val level: Int,
    @Json(name = "c") val nickname: String,
    @Json(name = "d") val gender: Int,
    @Json(name = "e") val age: Int,
    @Json(name = "f") val status: Int,
) {
    // The member's avatar, sent under its own name.
    var avatar: String? = null
}
