/*
 * Moshi reads a start and end time, mode, status and separate normal and VIP item lists from
 * single-letter JSON keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PriceSettingInfo(
    @Json(name = "a")  //Start Time
    val startTime: Long,
    @Json(name = "b")  //End Time
    val endTime: Long,
    @Json(name = "c")
    val mode: Int,
    @Json(name = "d")
    val status: Int,
    @Json(name = "e")
    val normalItems: List<PriceItemInfo>,
    @Json(name = "f")
    val vipItems: List<PriceItemInfo>
)
