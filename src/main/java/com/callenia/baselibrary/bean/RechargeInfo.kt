package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Key "g" is skipped between "f" and "h"; firstRecharge may be absent or null, the other fields
 * must be present.
 */
data class RechargeInfo(
    @Json(name ="a")
    val goods: List<GoodsInfo>,
    @Json(name ="b")
    val coins: Long,
    @Json(name ="c")
    val bonusCoins: Long,
    @Json(name ="d")
    val price: Long,
    @Json(name ="e")
    val sortOrder: Int,
    @Json(name ="f")
    val status: Int,
    @Json(name ="h")
    val firstRecharge: FirstRechargeRes?,
    @Json(name ="i")
    val hasBonus: Boolean,

    ) {
    // The recharge page's pay type and video trial coins, read under their own names.
    var payType: Int = 0
    var videoExperienceCoins: Long = 0
}
