/*
 * Moshi fills four non-null Int properties from JSON keys "a" through "d".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UserVideoInfo constructor(
    @Json(name = "a") val a: Int,
    @Json(name = "b") val b: Int,
    @Json(name = "c") val c: Int,
    @Json(name = "d") val d: Int
)
