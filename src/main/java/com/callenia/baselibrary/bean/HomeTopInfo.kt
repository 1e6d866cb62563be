package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Moshi reads JSON keys "a" through "i". Only h is non-null, so a missing "h" fails parsing, while
 * the nullable fields simply become null.
 */
data class HomeTopInfo(
    @Json(name = "a") var a: String?,
    @Json(name = "b") var b: Boolean?,
    @Json(name = "c") var c: String?,
    @Json(name = "d") var d: String?,
    @Json(name = "e") var e: String?,
    @Json(name = "f") var f: String?,
    @Json(name = "g") var g: String?,
    @Json(name = "h") val h: Int,
    @Json(name = "i") val i: String?
)
