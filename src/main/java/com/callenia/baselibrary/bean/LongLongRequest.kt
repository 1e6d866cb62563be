package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Carries two longs under the JSON keys "a" and "b" only.
 */
data class LongLongRequest(
    @Json(name = "a")
    val firstLong: Long,
    @Json(name = "b")
    val secondLong: Long
) {
    // String form uses the JSON key names.
    override fun toString(): String =
        "LongLongRequest(a=$firstLong, b=$secondLong)"
}
