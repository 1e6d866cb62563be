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
) {
    // The names module_fate reads, on the fields in the order it reads them (the Int is the sort).
    val text get() = a
    val iconUrl get() = c
    val title get() = d
    val bgUrl get() = e
    val subtitle get() = f
    val imageUrl get() = g
    val sort get() = h
    val code get() = i
}
