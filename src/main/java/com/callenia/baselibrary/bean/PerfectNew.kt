/*
 * Moshi model with the same six keys and types as Perfect plus a1, h and myHobbyTabId; every field
 * is non-null and immutable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PerfectNew(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: String,
    @Json(name = "c") val c: String,
    @Json(name = "d") val d: Int,
    @Json(name = "e") val e: String,
    @Json(name = "f") val f: String,
    @Json(name = "a1") val a1: Int,
    @Json(name = "h") val h: String,
    @Json(name = "myHobbyTabId") val myHobbyTabId:Int
)
