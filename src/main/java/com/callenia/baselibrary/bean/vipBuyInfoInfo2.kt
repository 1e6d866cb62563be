/*
 * Holds a title, subtitle and price as strings, read by Moshi from JSON keys "a" to "c".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class vipBuyInfoInfo2(
    @Json(name = "a") val title: String,
    @Json(name = "b") val subtitle: String,
    @Json(name = "c") val price: String
)
