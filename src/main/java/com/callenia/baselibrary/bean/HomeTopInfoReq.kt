/*
 * Moshi maps JSON keys a and b to two non-null Long values.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HomeTopInfoReq(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long
)
