package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Answer to the app heartbeat: a the next interval (s), c the total online time, d the server time (s).
 */
data class HeartTime(
    @Json(name = "a") val a: Int?,
    @Json(name = "c") val c: Long?,
    @Json(name = "d") val d: Long?,
)
