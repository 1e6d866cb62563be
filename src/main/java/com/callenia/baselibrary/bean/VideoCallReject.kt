package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 视频挂断请求结构体
 */
data class VideoCallReject constructor(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long,
    @Json(name = "c") val c: Int,
    @Json(name = "d") val d: String?,
    @Json(name = "roomId") var roomId: String?,
    @Json(name = "rejectAction") var rejectAction: Int
)
