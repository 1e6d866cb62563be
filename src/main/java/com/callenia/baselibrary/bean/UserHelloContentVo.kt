/*
 * Holds five required fields from JSON keys a to e.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only check and isplay are mutable and have defaults, both false.
 */
data class UserHelloContentVo(
    @Json(name = "a") val a: String,
    @Json(name = "b") val b: Int,
    @Json(name = "c") val c: String,
    @Json(name = "d") val d: Int,
    @Json(name = "e") val e: Int,
    @Json(name = "check") var check: Boolean = false,
    @Json(name = "isplay") var isplay: Boolean = false
)
