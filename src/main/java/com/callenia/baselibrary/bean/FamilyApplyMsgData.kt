package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 家族申请消息
 */
data class FamilyApplyMsgData(
    @Json(name = "body")
    val body: FamilyApplyMsgBean,
    @Json(name = "type")
    val type: String,
)
