/*
 * Carries a good id and a quantity as JSON keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GoodRequest(
    @Json(name = "a")
    val goodId: Long,
    @Json(name = "b")
    val quantity: Int,
)
