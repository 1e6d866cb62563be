/*
 * Moshi writes one user id under key a and an id list under b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class sendChatUpUser2(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val userIds: List<Long>
)
