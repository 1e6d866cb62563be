package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Holds a string state and a success flag, read from JSON keys a and b.
 */
data class OrderStateRespond(
    @Json(name = "a") val state: String,
    @Json(name = "b") val success: Boolean
)
