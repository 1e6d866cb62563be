/*
 * Moshi maps a Long and three Ints to keys "a" through "d".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class payPreCheckReq(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Int,
    @Json(name = "c") val c: Int,
    @Json(name = "d") val d: Int
)
