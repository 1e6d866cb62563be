package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Pairs an order ID with a string state under JSON keys a and b.
 */
data class OrderStateRequest(
    @Json(name = "a") val orderId: Long,
    @Json(name = "b") val state: String
)
