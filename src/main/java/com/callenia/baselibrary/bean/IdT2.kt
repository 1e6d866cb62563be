package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Fields a to e carry the server's short JSON keys.
 */
data class IdT2(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long,
    @Json(name = "c") val c: Long,
    @Json(name = "d") val d: String,
    @Json(name = "e") val e: String,
    @Json(name = "faceCheckSwitch") val faceCheckSwitch: Boolean? = false,
    @Json(name = "faceCheckContent") val faceCheckContent: String?="",
    @Json(name = "closeSecond") val closeSecond: Int? = 0
)
