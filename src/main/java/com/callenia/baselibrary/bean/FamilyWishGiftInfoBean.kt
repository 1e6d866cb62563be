package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 家族许愿礼物信息
 */
data class FamilyWishGiftInfoBean(
    @Json(name = "a") val giftId: String,          // 礼物id
    @Json(name = "b") val giftName: String,        // 礼物名称
    @Json(name = "c") val giftIcon: String,       // 礼物图标
    @Json(name = "d") val price: Int,               // 礼物价格
    @Json(name = "e") val count: Int,               // 全部数量
    @Json(name = "f") val wish: String,             // 礼物寄语
    @Json(name = "g") val remark: String            // 礼物备注
) {
    // Labels each field by its JSON key
    override fun toString(): String =
        "FamilyWishGiftInfoBean(a=$giftId, b=$giftName, c=$giftIcon, d=$price, e=$count, f=$wish, g=$remark)"

    // The wish guide's background, progress and progress text, read under their own names.
    var bgUrl: String? = null
    var progress: Int = 0
    var progressDesc: String? = null
}
