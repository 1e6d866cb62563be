/*
 * Moshi model linking two users' ids and head images to an intimacy score and level.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * JSON keys equal property names here; only rewardMap accepts null.
 */
data class IntimacyItem(
    @Json(name = "leftId") val leftId: Long,
    @Json(name = "rightId") val rightId: Long,
    @Json(name = "leftHeadImg") val leftHeadImg: String,
    @Json(name = "rightHeadImg") val rightHeadImg: String,
    @Json(name = "intimacy") val intimacy: Long,
    @Json(name = "intimacyLevel") val intimacyLevel: Long,
    @Json(name = "medalKey") val medalKey: String,
    @Json(name = "rewardMap") val rewardMap: Map<String, String>?
)
