package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

// Property names mirror the compact JSON keys.
data class sendLiveRoomMessageReq(
    @Json(name = "a") var a: Long,
    @Json(name = "b") val b: Long,
    @Json(name = "c") val c: Int,
    @Json(name = "d") val d: String
) {
}
