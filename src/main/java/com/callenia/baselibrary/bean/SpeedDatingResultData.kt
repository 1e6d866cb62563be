package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 主动召唤
 */
data class SpeedDatingResultData(
    @Json(name = "userId")
    val userId: Long,
    /**
     * 1 主动召唤
     */
    @Json(name = "type")
    val type: Int,
) : Serializable
