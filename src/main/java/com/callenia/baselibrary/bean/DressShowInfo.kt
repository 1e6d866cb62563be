/*
 * Moshi model pairing an image URL and title under keys a, b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DressShowInfo (
    @Json(name = "a") val imageUrl: String,
    @Json(name = "b") val title: String
)
