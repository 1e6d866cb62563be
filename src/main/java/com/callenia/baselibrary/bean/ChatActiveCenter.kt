package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 聊天活动中心数据结构
 */
data class ChatActiveCenter(
    @Json(name = "a") var title: String?,
    @Json(name = "b") var subtitle: String?,
    @Json(name = "c") var content: String?,
    @Json(name = "d") var button: String?,
    @Json(name = "e") var url: String?,
    @Json(name = "f") var icon: String?
)
