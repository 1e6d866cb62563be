/*
 * Moshi-mapped pair of a start time and a count, keyed "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class WindowInfoReq(
    @Json(name = "a") val startTime: Long,
    @Json(name = "b") val count: Int
)
