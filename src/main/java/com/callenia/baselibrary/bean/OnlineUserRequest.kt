/*
 * Holds a user ID and an integer status, which Moshi maps to JSON keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class OnlineUserRequest(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val status: Int
)
