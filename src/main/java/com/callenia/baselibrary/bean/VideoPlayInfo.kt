package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

data class VideoPlayInfo(
    @Json(name = "a")
    var a: Long,

    @Json(name = "b")
    var b: String?,

    @Json(name = "c")
    var c: String?,

    @Json(name = "d")
    var d: Boolean,

    @Json(name = "e")
    var e: Boolean,

    @Json(name = "f")
    var f: String?,

    @Json(name = "g")
    var g: String?,

    @Json(name = "h")
    var h: Boolean,

    @Json(name = "i")
    var i: Int,

    @Json(name = "k")
    var k: Int,

    @Json(name = "l")
    var l: Boolean,

    @Json(name = "mainColor")
    var mainColor: String?,

    @Json(name = "text")
    var text: String?
) : Serializable {
    /**
     * Declared outside the constructor, so m and n start at 0 and are not constructor parameters.
     */
    @Json(name = "m")
    var m: Int = 0

    @Json(name = "n")
    var n: Int = 0
}
