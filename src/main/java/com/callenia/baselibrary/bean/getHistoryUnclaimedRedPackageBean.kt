package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

// 历史红包单个记录
data class getHistoryUnclaimedRedPackageBean(
    @Json(name = "a") val title: String,              // 红包标题
    @Json(name = "b") val amount: Long,               // 红包金额
    @Json(name = "c") val sender: String,             // 发送者名称
    @Json(name = "d") val createTime: String,         // 创建时间
)
