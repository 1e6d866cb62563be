/*
 * Moshi request body naming a user and a target user.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IntimacyRequest(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val targetUserId: Long
)
