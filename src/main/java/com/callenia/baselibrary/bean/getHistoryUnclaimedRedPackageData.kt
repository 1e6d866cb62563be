package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

// 历史红包列表数据
data class getHistoryUnclaimedRedPackageData(
    @Json(name = "a") val records: List<getHistoryUnclaimedRedPackageBean>,
)
