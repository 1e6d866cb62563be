/*
 * Order record whose fields are mutable var properties, keyed a, b and c in JSON.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class Order(
    @Json(name = "a") var orderId: Long,
    @Json(name = "b") var productName: String,
    @Json(name = "c") var orderNo: String
)
