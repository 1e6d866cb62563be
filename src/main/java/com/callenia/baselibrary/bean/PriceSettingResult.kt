/*
 * Moshi maps keys a to d as in PriceSettingInfo, without either item list.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PriceSettingResult(
    @Json(name = "a")
    val startTime: Long,
    @Json(name = "b")
    val endTime: Long,
    @Json(name = "c")
    val mode: Int,
    @Json(name = "d")
    val status: Int
)
