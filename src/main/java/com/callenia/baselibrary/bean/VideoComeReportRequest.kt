package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 视频来电上报参数
 */
data class VideoComeReportRequest constructor(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long,
    @Json(name = "c") val c: Int
)
