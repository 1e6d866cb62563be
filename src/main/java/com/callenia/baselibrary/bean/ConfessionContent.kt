/*
 * Holds the parsed content of a confession message, with separate content text, header and short
 * string for the sender and the receiver, plus an expiry time, revenue and button and tip labels.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.util.HashMap

/**
 * Every String and map field is nullable, so callers must handle null; only expireTimestamp and
 * receiverRevenue are non-null.
 */
data class ConfessionContent(
    @Json(name = "expireTimestamp")
    var expireTimestamp: Long,
    @Json(name = "receiverContent")
    var receiverContent: String?,
    @Json(name = "receiverContentJumpMap")
    var receiverContentJumpMap: HashMap<String, JumpInfo>?,
    @Json(name = "receiverHeader")
    var receiverHeader: String?,
    @Json(name = "receiverRevenue")
    var receiverRevenue: Long,
    @Json(name = "receiverShortStr")
    var receiverShortStr: String?,
    @Json(name = "senderContent")
    var senderContent: String?,
    @Json(name = "senderContentJumpMap")
    var senderContentJumpMap: HashMap<String, JumpInfo>?,
    @Json(name = "senderHeader")
    var senderHeader: String?,
    @Json(name = "senderShortStr")
    var senderShortStr: String?,

    @Json(name = "acceptButtonDesc")
    var acceptButtonDesc: String?,

    @Json(name = "expireTipStr")
    var expireTipStr: String?,
)
