/*
 * Read-only Moshi mapping of a JSON object with three string keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class executeFamilySignData(
    @Json(name = "a") val a: String,
    @Json(name = "b") val b: String,
    @Json(name = "c") val c: String
)
