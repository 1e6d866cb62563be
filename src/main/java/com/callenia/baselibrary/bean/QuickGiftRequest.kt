package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Request of the quick gift in a chat: sender, receiver, gift and where it was sent from.
 */
data class QuickGiftRequest(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val receiveId: Long,
    @Json(name = "c") val giftId: Long,
    @Json(name = "d") val source: String,
)
