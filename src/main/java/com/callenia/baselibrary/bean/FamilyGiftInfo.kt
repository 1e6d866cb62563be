package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * @description 部落礼物信息响应数据
 */
data class FamilyGiftInfo(
    @Json(name = "a") val serverTime: Long,
    @Json(name = "b") var giftList: List<FamilyGiftItem>?,
    @Json(name = "c") var hotGiftList: List<FamilyGiftItem>?,
    @Json(name = "d") val giftTypes: List<Int>?,
    @Json(name = "e") var selectedTab: Int,
    @Json(name = "f") var wishGiftList: List<FamilyGiftItem>?
) {
    // The gift panel's coin balance, official tab and count choices, read under their own names.
    var coins: Long = 0
    var officialGiftList: List<FamilyGiftItem>? = null
    var countOptions: List<Int>? = null
}
