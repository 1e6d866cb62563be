package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * @description 礼物项目数据
 */
data class FamilyGiftItem(
    @Json(name = "a") val itemId: Int,
    @Json(name = "b") val itemName: String,
    @Json(name = "c") val level: Int,
    @Json(name = "d") val priceCoin: Long,
    @Json(name = "e") val iconUrl: String,
    @Json(name = "f") val effectUrl: String,
    @Json(name = "g") val animationUrl: String,
    @Json(name = "h") val endTime: Long,
    @Json(name = "i") var remainingTime: Long,   // seconds, used for the default startTime
    @Json(name = "j") val createTime: Long,
    @Json(name = "k") val sortOrder: Int,
    @Json(name = "l") val description: String?,
    @Json(name = "m") val comboCount: Int,
    @Json(name = "n") val maxCount: Int,
    @Json(name = "o") val status: Int,
    @Json(name = "p") val thumbUrl: String,
    @Json(name = "q") val bigIconUrl: String,
    @Json(name = "startTime") var startTime: Long = System.currentTimeMillis() + 1000 * remainingTime
) {
    // The effect kind (2 SVGA, 3 MP4) the family chat plays, sent under its own name.
    var type: Int = 0
    // The panel's gift source (0 coins, 1 backpack) and the gift's guide page, read under their own names.
    var giftSource: Int = 0
    var actionUrl: String? = null
}
