/*
 * Carries a user id, a message and a Long time, under JSON keys "a" to "c".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class welcomeReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val message: String,
    @Json(name = "c") val time: Long
)
