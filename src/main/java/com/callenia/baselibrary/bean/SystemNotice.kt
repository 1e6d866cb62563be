/*
 * Holds five values that Moshi reads from the JSON keys "a" to "e", one key per property.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SystemNotice(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: String,
    @Json(name = "d")
    val d: String,
    @Json(name = "e")
    val e: String,
)
