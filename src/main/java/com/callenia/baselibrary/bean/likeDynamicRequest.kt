package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 动态点赞
 * dynamicId 动态id
 * token 用户token
 * likeType 点赞类型
 */
data class likeDynamicRequest(
    @Json(name = "a") val dynamicId: Long,
    @Json(name = "b") val token: String,
    @Json(name = "c") val likeType: Int
)
