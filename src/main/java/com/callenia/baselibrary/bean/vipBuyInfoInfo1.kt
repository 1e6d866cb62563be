package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Price is kept as a string exactly as sent; keys "a" to "c".
 */
data class vipBuyInfoInfo1(
    @Json(name = "a") val name: String,
    @Json(name = "b") val price: String,
    @Json(name = "c") val desc: String
) {
    // The privilege icon, sent under its own name.
    var icon: String? = null
}
