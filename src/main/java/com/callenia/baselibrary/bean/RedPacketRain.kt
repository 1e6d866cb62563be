/*
 * Carries a red packet rain event: its web page URL, countdown and id, read by Moshi.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RedPacketRain(
    @Json(name = "h5URL")
    val h5URL: String?,
    @Json(name = "countdown")
    val countdown: Long,
    @Json(name = "id")
    val id: Long
)
