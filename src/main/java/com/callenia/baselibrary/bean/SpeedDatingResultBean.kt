package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 主动召唤的结果
 */
data class SpeedDatingResultBean(
    @Json(name = "matchResultInfo")
    val matchResultInfo: SpeedDatingResultData?
) : Serializable
