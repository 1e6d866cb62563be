/*
 * Carries two longs, two ints and two nullable texts as one JSON object whose keys run from a to
 * f.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only e and f may be null; the other four are primitives with no default values.
 */
data class LongLongIntIntRequest(
    @Json(name = "a")
    val firstLong: Long,
    @Json(name = "b")
    val secondLong: Long,
    @Json(name = "c")
    val firstInt: Int,
    @Json(name = "d")
    val secondInt: Int,
    @Json(name = "e")
    val firstText: String?,
    @Json(name = "f")
    val secondText: String?
) {
    // String form uses the JSON key names.
    override fun toString(): String =
        "LongLongIntIntRequest(a=$firstLong, b=$secondLong, c=$firstInt, d=$secondInt, e=$firstText, f=$secondText)"
}
