/*
 * Moshi reads a count and a list of prices from keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CheckDiscountsVideoPoolRes(
    @Json(name = "a") val count: Int,
    @Json(name = "b") val prices: List<PriceData2>
)
