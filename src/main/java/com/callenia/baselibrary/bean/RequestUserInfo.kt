/*
 * Moshi model pairing a user ID with a target user ID, under JSON keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RequestUserInfo(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val targetUserId: Long
)
