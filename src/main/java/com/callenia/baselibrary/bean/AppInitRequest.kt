/*
 * Mutable Moshi JSON model of one Long and three strings, stored under keys "a" to "d".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AppInitRequest(
    @Json(name = "a") var a: Long,
    @Json(name = "b") var b: String,
    @Json(name = "c") var c: String,
    @Json(name = "d") var d: String
)
