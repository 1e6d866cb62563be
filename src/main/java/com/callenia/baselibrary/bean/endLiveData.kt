/*
 * Holds a JSON record that Moshi maps property by property, each bound to the key of the same
 * letter; Serializable lets a whole instance pass through Java object streams.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * All nineteen properties are non-null vars without defaults, so every key must appear.
 */
data class endLiveData(
    @Json(name = "a")
    var a: Long,
    @Json(name = "b")
    var b: String,
    @Json(name = "c")
    var c: String,
    @Json(name = "d")
    var d: Int,
    @Json(name = "e")
    var e: Int,
    @Json(name = "f")
    var f: String,
    @Json(name = "g")
    var g: Int,
    @Json(name = "h")
    var h: Int,
    @Json(name = "i")
    var i: Int,
    @Json(name = "j")
    var j: Int,
    @Json(name = "k")
    var k: String,
    @Json(name = "l")
    var l: String,
    @Json(name = "m")
    var m: Int,
    @Json(name = "n")
    var n: Int,
    @Json(name = "o")
    var o: String,
    @Json(name = "p")
    var p: String,
    @Json(name = "q")
    var q: Int,
    @Json(name = "r")
    var r: Int,
    @Json(name = "s")
    var s: String,
) : Serializable
