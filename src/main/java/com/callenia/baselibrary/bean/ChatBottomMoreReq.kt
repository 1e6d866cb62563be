/*
 * Moshi model of three Long values: user id, chat id and timestamp.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatBottomMoreReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val chatId: Long,
    @Json(name = "c") val timestamp: Long
)
