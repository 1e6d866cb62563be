/*
 * Moshi-mapped message styling: a gift icon, a background colour and separate text and button
 * labels for sender and receiver.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ActivityMsgbean(
    @Json(name = "giftIcon")
    val giftIcon: String,
    @Json(name = "backgroundColor")
    val backgroundColor: String,
    @Json(name = "senderText")
    val senderText: String,
    @Json(name = "senderButtonText")
    val senderButtonText: String,
    @Json(name = "receiverText")
    val receiverText: String,
    @Json(name = "receiverButtonText")
    val receiverButtonText: String
)
