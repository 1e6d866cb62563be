/*
 * Moshi maps JSON keys a and b to an amount and label.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PriceItemInfo(
    @Json(name = "a")
    val amount: Int,
    @Json(name = "b")
    val label: String
)
