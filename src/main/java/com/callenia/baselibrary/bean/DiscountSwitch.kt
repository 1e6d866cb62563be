/*
 * Discount texts read by Moshi; the keys run "a", "b", "c", then "e" for description, with no "d".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DiscountSwitch(
    @Json(name = "a")
    val name: String,
    @Json(name = "b")
    val title: String,
    @Json(name = "c")
    val subtitle: String,
    @Json(name = "e")
    val description: String
)
