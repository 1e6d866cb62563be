/*
 * Carries a numeric user id, a token and an optional room id for serialization.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class WeekCallRequest(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val token: String,
    @Json(name = "roomId") val roomId: String?
)
