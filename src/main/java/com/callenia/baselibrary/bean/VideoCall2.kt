package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 视频请求结构体
 */
data class VideoCall2 constructor(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long,
    @Json(name = "c") val c: Int,
    @Json(name = "d") val d: String,
    @Json(name = "e") var e: Int
)
