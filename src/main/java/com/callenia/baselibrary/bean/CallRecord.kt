package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Each single-letter key maps to one field, from a for userId to k for deleted. None are nullable,
 * so every key must be present. Its toString uses the keys as labels.
 */
data class CallRecord(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val startTime: Long,
    @Json(name = "c") val peerName: String,
    @Json(name = "d") val peerAvatar: String,
    @Json(name = "e") val peerNumber: String,
    @Json(name = "f") val video: Boolean,
    @Json(name = "g") val durationSec: Int,
    @Json(name = "h") val status: Int,
    @Json(name = "i") val fee: Long,
    @Json(name = "j") val connected: Boolean,
    @Json(name = "k") val deleted: Boolean
) {
    // The peer's svip/vip name styling, sent under its own names.
    var nameBadge: Boolean = false
    var nameStyle: Boolean = false

    // Text form uses the JSON keys as labels
    override fun toString(): String =
        "CallRecord(a=$userId, b=$startTime, c=$peerName, d=$peerAvatar, e=$peerNumber, f=$video, g=$durationSec, h=$status, i=$fee, j=$connected, k=$deleted)"
}
