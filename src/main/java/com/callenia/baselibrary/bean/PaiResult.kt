/*
 * Moshi-mapped model holding an integer, a string and an optional "e" string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PaiResult(
    @Json(name = "a") var a: Int,
    @Json(name = "b") var b: String,
    @Json(name = "e") val e: String?
)
