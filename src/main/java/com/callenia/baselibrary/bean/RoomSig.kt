/*
 * Plain data holder that Moshi fills from a JSON object with single-letter keys from a to u, each
 * mapped to the property of the same name; no key g is read.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only p is a var, so it can be reassigned after decoding. Properties q through u are nullable and
 * all the others are not.
 */
data class RoomSig(
    @Json(name = "a")
    val a: String,
    @Json(name = "b")
    val b: Int,
    @Json(name = "c")
    val c: Int,
    @Json(name = "d")
    val d: Int,

    @Json(name = "e")
    val e: Int,
    @Json(name = "f")
    val f: Long,
    @Json(name = "h")
    val h: Boolean,
    @Json(name = "i")
    val i: Long,
    @Json(name = "j")
    val j: String,
    @Json(name = "k")
    val k: String,
    @Json(name = "l")
    val l: String,
    @Json(name = "m")
    val m: String,

    @Json(name = "n")
    val n: Long,
    @Json(name = "o")
    val o: Long,
    @Json(name = "p")
    var p: Long,
    @Json(name = "q")
    val q: String?,
    @Json(name = "r")
    val r: String?,
    @Json(name = "s")
    val s: String?,
    @Json(name = "t")
    val t: String?,
    @Json(name = "u")
    val u: String?,


) {
}
