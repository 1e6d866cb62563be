/*
 * Moshi wrapper for one required string read from JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ImSig(
    @Json(name = "a") val a: String,
)
