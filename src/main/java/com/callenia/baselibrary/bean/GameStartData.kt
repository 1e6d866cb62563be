/*
 * Moshi reads JSON keys a, b and c into three required strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GameStartData(
    @Json(name = "a")
    val a: String,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: String
)
