package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 自定义消息http 出参
 */
data class sendchatupHttpResult(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: List<Long> ,
    @Json(name = "c") val c: String
) {
}
