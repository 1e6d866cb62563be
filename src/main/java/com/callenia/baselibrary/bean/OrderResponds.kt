/*
 * Order result; data is typed Any, so Moshi yields whatever JSON value arrives there, and paid
 * stays mutable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class OrderResponds(
    @Json(name = "a") val orderId: Long,
    @Json(name = "b") val createTime: Long,
    @Json(name = "c") val data: Any,
    @Json(name = "d") val code: Int,
    @Json(name = "e") var paid: Boolean
)
