/*
 * Immutable Moshi JSON request of two Longs, an Int and a String, keyed by property name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class callDisplayReq(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long,
    @Json(name = "c") val c: Int,
    @Json(name = "d") val d: String
)
