package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Each single-letter key maps to one field, from a for callId to k for deleted. None are nullable,
 * so every key must be present. Its toString uses the keys as labels.
 */
data class CallRecord(
    @Json(name = "a") val callId: Long,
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
    // Text form uses the JSON keys as labels
    override fun toString(): String =
        "CallRecord(a=$callId, b=$startTime, c=$peerName, d=$peerAvatar, e=$peerNumber, f=$video, g=$durationSec, h=$status, i=$fee, j=$connected, k=$deleted)"
}
