/*
 * Nests two vipBuyInfoBean objects, with monthly under key a and yearly under key b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class vipBuyInfoData(
    @Json(name = "a") val monthly: vipBuyInfoBean,
    @Json(name = "b") val yearly: vipBuyInfoBean
)
