/*
 * Moshi model that pairs a user id with a follow state code.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HomeFollow(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val followState: Int
)
