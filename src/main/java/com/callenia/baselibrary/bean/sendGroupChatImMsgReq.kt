/*
 * Moshi request body keyed a to f; every property except the Long userId is nullable, so the
 * others may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class sendGroupChatImMsgReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val nickname: String?,
    @Json(name = "c") val level: Int?,
    @Json(name = "d") val avatar: String?,
    @Json(name = "e") val atUsers: List<String>?,
    @Json(name = "f") val images: List<String>?,
)
