package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * All fields are non-null, so Moshi fails if the payload omits or nulls any of them.
 */
data class HomeSearchItem(
    @Json(name = "a") val itemId: Long,
    @Json(name = "b") val title: String,
    @Json(name = "c") val coverUrl: String,
    @Json(name = "d") val rank: Int,
    @Json(name = "e") val viewCount: Int
) {
    // The user's sex for the icon, sent under its own name.
    var sex: Int = 0
}
