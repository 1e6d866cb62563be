package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * All eight fields are non-null with no defaults, so parsing needs every key from a to h present.
 */
data class QuicklyGiftInfo(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: String,
    @Json(name = "d")
    val d: Int,
    @Json(name = "e")
    val e: Long,
    @Json(name = "f")
    val f: Long,
    @Json(name = "g")
    val g: Int,
    @Json(name = "h")
    val h: String
)
