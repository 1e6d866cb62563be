/*
 * Moshi maps nine single-letter JSON keys onto this holder as five strings and four integers, all
 * non-null and mutable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class NewRewardTaskDes(
    @Json(name = "a")
    var a: String,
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
    var g: Int,
    @Json(name = "h")
    var h: Int,
    @Json(name = "i")
    var i: Int
)
