/*
 * Moshi model for one anchor record with single-letter JSON keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Every property is non-null without a default, so each key must be present and non-null for
 * parsing to succeed.
 */
data class Anchor(
    @Json(name = "a") val anchorId: Int,
    @Json(name = "b") val startTime: Long,
    @Json(name = "c") val name: String,
    @Json(name = "d") val avatar: String,
    @Json(name = "e") val level: Int,
    @Json(name = "f") val fansCount: Int,
    @Json(name = "g") val status: Int,
    @Json(name = "h") val cover: String,
    @Json(name = "i") val description: String,
)
