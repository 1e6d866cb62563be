package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 曝光前参数
 */
data class SpeedDatingJoinPoolRequest(
    @Json(name = "userId")
    val userId: Long,
    /**
     * 1 主动召唤  2 主动曝光
     */
    @Json(name = "type")
    val type: Int,
)
