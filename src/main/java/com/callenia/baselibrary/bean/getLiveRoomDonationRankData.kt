package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

// 打赏排行榜分类列表
data class getLiveRoomDonationRankData(
    @Json(name = "a") var todayRank: List<getLiveRoomDonationRankBean>,         // 今日排行榜
    @Json(name = "b") val weekRank: List<getLiveRoomDonationRankBean>,          // 本周排行榜
    @Json(name = "c") val monthRank: List<getLiveRoomDonationRankBean>          // 本月排行榜
)
