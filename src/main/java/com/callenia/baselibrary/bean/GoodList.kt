/*
 * Pairs a decoded list of Good items with the integer under key b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GoodList(
    @Json(name = "a")
    val goods: List<Good>,
    @Json(name = "b")
    val total: Int
)
