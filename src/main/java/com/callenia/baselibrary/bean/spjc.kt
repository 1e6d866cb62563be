/*
 * An immutable Moshi-mapped record of two Longs and two Strings, under the keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class spjc(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long,
    @Json(name = "c") val c : String,
    @Json(name = "d") val d: String
)
