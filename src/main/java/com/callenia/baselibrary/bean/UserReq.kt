/*
 * Pairs a user id with a target id under the Moshi keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UserReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val targetId: Long,
)
