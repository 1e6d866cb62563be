/*
 * Maps the single-letter JSON keys a through f onto a gift's id, name, icon, price, start time and
 * end time, while g and h keep their letter names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class QuicklyGiftInfo(
    @Json(name = "a")
    val giftId: Int,
    @Json(name = "b")
    val giftName: String,
    @Json(name = "c")
    val giftIcon: String,
    @Json(name = "d")
    val giftPrice: Int,
    @Json(name = "e")
    val startTime: Long,
    @Json(name = "f")
    val endTime: Long,
    @Json(name = "g")
    val g: Int,
    @Json(name = "h")
    val h: String
)
