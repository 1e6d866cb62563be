/*
 * Groups VIP purchase offers: the monthly and yearly item lists plus the expiry time, the
 * auto-renew flag and the display strings, which Moshi maps to keys a through i.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class vipBuyInfoBean(
    @Json(name = "a") val monthlyItems: List<vipBuyInfoInfo1>,
    @Json(name = "b") val yearlyItems: List<vipBuyInfoInfo2>,
    @Json(name = "c") val expireTime: Long,
    @Json(name = "d") val autoRenew: Boolean,
    @Json(name = "e") val title: String,
    @Json(name = "f") val subtitle: String,
    @Json(name = "g") val price: String,
    @Json(name = "h") val originalPrice: String,
    @Json(name = "i") val tip: String
)
