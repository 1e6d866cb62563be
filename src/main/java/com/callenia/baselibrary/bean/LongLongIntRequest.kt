/*
 * Carries two longs and an int as one JSON object under the keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class LongLongIntRequest(
    @Json(name = "a")
    val firstLong: Long,
    @Json(name = "b")
    val secondLong: Long,
    @Json(name = "c")
    val intValue: Int
) {
    // String form uses the JSON key names.
    override fun toString(): String =
        "LongLongIntRequest(a=$firstLong, b=$secondLong, c=$intValue)"
}
