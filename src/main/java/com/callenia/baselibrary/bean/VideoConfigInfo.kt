/*
 * Holds a video-call configuration parsed by Moshi, where each property takes its value from the
 * JSON key in its @Json annotation rather than from its own name. Five properties are PriceData
 * lists, and none is nullable or has a default, so with Moshi's Kotlin support a missing or null
 * key fails the parse.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only autoAnswerVideoStatus uses its property name as its JSON key; the others use single
 * letters, and no "q" key is mapped.
 */
data class VideoConfigInfo(
    @Json(name = "a") val chargeIntervalSeconds: Int,
    @Json(name = "b") val freeSeconds: Int,
    @Json(name = "c") val firstTierPrices: List<PriceData>,
    @Json(name = "d") val secondTierPrices: List<PriceData>,
    @Json(name = "e") val maxDurationSeconds: Int,
    @Json(name = "f") val minDurationSeconds: Int,
    @Json(name = "g") val startTimeMillis: Long,
    @Json(name = "h") val thirdTierPrices: List<PriceData>,
    @Json(name = "i") val extraChargeRate: Int,
    @Json(name = "j") val extraChargeLimit: Int,
    @Json(name = "k") val fourthTierPrices: List<PriceData>,
    @Json(name = "l") val discountRate: Int,
    @Json(name = "m") val expireTimeMillis: Long,
    @Json(name = "n") val maxRoomCount: Int,
    @Json(name = "o") val maxUserCount: Int,
    @Json(name = "p") val recordingEnabled: Boolean,
    @Json(name = "r") val bannerUrl: String,
    @Json(name = "s") val coverUrl: String,
    @Json(name = "t") val premiumPrices: List<PriceData>,
    @Json(name = "u") val retryCount: Int,
    @Json(name = "v") val retryIntervalSeconds: Int,
    @Json(name = "w") val roomTitle: String,
    @Json(name = "autoAnswerVideoStatus") val autoAnswerVideoStatus: Int,
)
