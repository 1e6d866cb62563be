package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 视频接听请求结构体
 */
data class VideoCallReceive constructor(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long
)
