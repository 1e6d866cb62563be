package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 自定义消息http 出参 v2
 */
data class sendchatupHttpResultV2(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: List<Long> ,
    @Json(name = "c") val c: String,
    @Json(name = "d") val d: String,
    @Json(name = "e") val e: Int,
    @Json(name = "f") val f: Boolean ,
    @Json(name = "g") val g: String,
    @Json(name = "type") val type: Int = 0
) {
}
