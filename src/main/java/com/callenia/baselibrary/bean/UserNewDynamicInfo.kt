package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * For type 5 the content string carries gift icon, combo count and value, so callers must parse
 * it.
 */
data class UserNewDynamicInfo(
    @Json(name = "a") val dynamicType: Int,// 动态类型 1 动态 2 动态评论 3 房间动态  4 房间动态评论  5 赠送礼物 (在 content 中 取出礼物图标、连击数、该礼物表达的数值内容)
    @Json(name = "b") val content: String // 内容
)
