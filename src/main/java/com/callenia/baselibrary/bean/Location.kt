package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Upload of the user's position (core/uploadLocation).
 */
data class Location(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val longitude: String,
    @Json(name = "c") val latitude: String,
)
