/*
 * Carries one good through Moshi JSON, keyed by the single-letter names in its @Json annotations.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * price and isSelect are mutable and use their own names as JSON keys.
 */
data class Good(
    @Json(name = "a")
    val goodId: Int,
    @Json(name = "b")
    val quantity: Int,
    @Json(name = "c")
    val sortOrder: Int,
    @Json(name = "d")
    val title: String,
    @Json(name = "e")
    val subtitle: String,
    @Json(name = "f")
    val imageUrl: String,
    @Json(name = "price")
    var price: String,
    @Json(name = "isSelect")
    var isSelect: Boolean
)
