package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only a and e are non-null; b, c, d may be absent.
 */
data class ImPageInfoTasksInfo(
    @Json(name = "a") val a: Boolean,
    @Json(name = "b") val b: String?,
    @Json(name = "c") val c: String?,
    @Json(name = "d") val d: String?,
    @Json(name = "e") val e: Int
)
