/*
 * Carries the body of a custom message as parsed by Moshi, with separate content, header, short
 * text and jump map for the sender's view and for the receiver's view.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.util.HashMap

/**
 * Only expireTimestamp and receiverRevenue are non-nullable; every string and map field here is
 * nullable.
 */
data class CustomMsgContent(
    @Json(name = "expireTimestamp") var expireTimestamp: Long,
    @Json(name = "receiverContent") var receiverContent: String?,
    @Json(name = "receiverContentJumpMap") var receiverContentJumpMap: HashMap<String, JumpInfo>?,
    @Json(name = "receiverHeader") var receiverHeader: String?,
    @Json(name = "receiverRevenue") var receiverRevenue: Long,
    @Json(name = "receiverShort") var receiverShort: String?,
    @Json(name = "senderContent") var senderContent: String?,
    @Json(name = "senderContentJumpMap") var senderContentJumpMap: HashMap<String, JumpInfo>?,
    @Json(name = "senderHeader") var senderHeader: String?,
    @Json(name = "senderShort") var senderShort: String?,
)
