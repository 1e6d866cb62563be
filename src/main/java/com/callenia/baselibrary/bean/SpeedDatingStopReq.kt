package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 停止曝光请求参数
 */
data class SpeedDatingStopReq(
    @Json(name = "userId")
    val userId: Long? = null
)
