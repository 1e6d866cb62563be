/*
 * Moshi maps the keys a to e, tips and redPacketRain; a, b, c and e are Longs, and only
 * redPacketRain is nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IdT(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long,
    @Json(name = "c") val c: Long,
    @Json(name = "d") val d: String,
    @Json(name = "e") val e: Long,
    @Json(name = "tips") val tips: String,
    @Json(name = "redPacketRain") val redPacketRain: RedPacketRain?
)
