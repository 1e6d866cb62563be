/*
 * Pairs a recharge amount with a quantity, read from JSON keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RechargeData(
    @Json(name = "a") val amount: Long,
    @Json(name = "b") val quantity: Int
)
