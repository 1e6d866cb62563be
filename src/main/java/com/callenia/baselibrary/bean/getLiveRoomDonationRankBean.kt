package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

// 单个打赏排行榜用户数据
data class getLiveRoomDonationRankBean(
    @Json(name = "a") var userId: Long,               // 用户ID
    @Json(name = "b") val nickname: String,          // 用户昵称
    @Json(name = "c") val avatar: String,            // 头像URL
    @Json(name = "d") var donationAmount: Long,          // 打赏金额
    @Json(name = "e") val rank: Int                  // 排行名次
)
