/*
 * Moshi model of six JSON fields keyed a through f, where only d may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Every property is var, so a decoded instance can be changed in place.
 */
data class HangUpInfo(
    @Json(name = "a") var a: Long,
    @Json(name = "b") var b: Long,
    @Json(name = "c") var c: Int,
    @Json(name = "d") var d: String?,
    @Json(name = "e") var e: Long,
    @Json(name = "f") var f: Long
)
