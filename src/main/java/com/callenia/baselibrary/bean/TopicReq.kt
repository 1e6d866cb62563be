package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Desc: 话题请求参数
 */
data class TopicReq (
    @Json(name = "a") val topicId: Long,
    @Json(name = "b") val type: Int,
)
