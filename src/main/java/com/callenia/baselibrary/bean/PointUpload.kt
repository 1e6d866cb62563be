/*
 * Records one tracked event with its timing, page, session and device context; Moshi binds each
 * property to a single-letter JSON key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PointUpload(
    @Json(name = "a") val timestamp: Long,
    @Json(name = "b") val eventName: String,
    @Json(name = "c") val eventType: Int,
    @Json(name = "d") val pageId: String,
    @Json(name = "e") val sessionId: String,
    @Json(name = "f") val deviceId: String,
    @Json(name = "g") val userAgent: String,
    @Json(name = "h") val duration: Long
)
