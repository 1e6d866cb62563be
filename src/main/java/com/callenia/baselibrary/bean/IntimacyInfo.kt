package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

// 好感度 数据类
data class IntimacyInfo(
    @Json(name = "a")
    val level: Long,
    @Json(name = "b")
    val intimacy: Long,
    @Json(name = "c")
    val nextLevelIntimacy: Long,
    @Json(name = "d")
    val rank: Long,
    @Json(name = "e")
    val name: String,
    @Json(name = "f")
    val iconUrl: String,
    @Json(name = "g")
    val description: String
)
