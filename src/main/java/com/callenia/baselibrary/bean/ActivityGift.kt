/*
 * Moshi-mapped gift record of ten String fields and one Int, each read from the JSON key of the
 * same single letter.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * All fields are val and non-null.
 */
data class ActivityGift(
    @Json(name = "a")
    val a: String,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: String,
    @Json(name = "d")
    val d: String,
    @Json(name = "e")
    val e: String,
    @Json(name = "f")
    val f: String,
    @Json(name = "g")
    val g: String,
    @Json(name = "h")
    val h: String,
    @Json(name = "i")
    val i: String,
    @Json(name = "j")
    val j: String,
    @Json(name = "k")
    val k: Int
)
