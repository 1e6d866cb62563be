package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Properties are var, so callers can change either long after construction.
 */
data class LoveNotPassRequest(
    @Json(name = "a")
    var firstLong: Long,
    @Json(name = "b")
    var secondLong: Long
) {
    // String form uses the JSON key names.
    override fun toString(): String =
        "LoveNotPassRequest(a=$firstLong, b=$secondLong)"
}
