/*
 * Holds a price with its bounds, currency, labels and sort order; Moshi maps each property to a
 * one-letter JSON key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PriceData(
    @Json(name = "a") val price: Int,
    @Json(name = "b") val minPrice: Int,
    @Json(name = "c") val maxPrice: Int,
    @Json(name = "d") val currency: String,
    @Json(name = "e") val label: String,
    @Json(name = "f") val note: String,
    @Json(name = "g") val sortOrder: Int
)
