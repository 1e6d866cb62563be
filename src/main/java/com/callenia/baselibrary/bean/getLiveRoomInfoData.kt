/*
 * Holds one decoded JSON object whose keys "a" to "o" map onto same-named properties through
 * Moshi's @Json names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * With Moshi's Kotlin adapters, a, g, h, i and j may be null or absent, while a missing or null
 * value for any other key fails decoding.
 */
data class getLiveRoomInfoData(

    @Json(name = "a")
    var a: String?,

    @Json(name = "b")
    var b: String,

    @Json(name = "c")
    var c: String,

    @Json(name = "d")
    var d: String,

    @Json(name = "e")
    var e: Boolean,

    @Json(name = "f")
    var f: String,

    @Json(name = "g")
    var g: String?,

    @Json(name = "h")
    var h: String?,

    @Json(name = "i")
    var i: String?,

    @Json(name = "j")
    var j: String?,

    @Json(name = "k")
    var k: Long,

    @Json(name = "l")
    var l: Long,

    @Json(name = "m")
    var m: String,

    @Json(name = "n")
    var n: String,

    @Json(name = "o")
    var o: String
)
