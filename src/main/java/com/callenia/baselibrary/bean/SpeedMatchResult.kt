package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 火眼匹配成功的主播
 */
data class SpeedMatchResult(
    @Json(name = "userId")
    val userId: Long
)
