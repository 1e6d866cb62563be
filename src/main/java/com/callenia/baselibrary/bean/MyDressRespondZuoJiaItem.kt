/*
 * Moshi-mapped data class for JSON keys "a" to "h" plus "preIng"; every field is a non-null var,
 * so values can be reassigned after parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyDressRespondZuoJiaItem(
    @Json(name = "a")
    var a: Int,
    @Json(name = "b")
    var b: String,
    @Json(name = "c")
    var c: String,
    @Json(name = "d")
    var d: String,
    @Json(name = "e")
    var e: Int,
    @Json(name = "f")
    var f: String,
    @Json(name = "g")
    var g: String,
    @Json(name = "h")
    var h: String,
    @Json(name = "preIng")
    var preIng: Boolean
)
