package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** 举报请求参数 */
data class Report(
    @Json(name = "a")
    val startTime: Long,
    @Json(name = "b")
    val endTime: Long,
    @Json(name = "c")
    val title: String,
    @Json(name = "d")
    val content: String,
    @Json(name = "e")
    val remark: String,
    @Json(name = "f")
    val level: Int
)
