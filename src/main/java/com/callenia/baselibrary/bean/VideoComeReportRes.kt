package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 视频来电上报返回
 */
data class VideoComeReportRes constructor(
    @Json(name = "a") var a: String,
    @Json(name = "b") var b: String
)
