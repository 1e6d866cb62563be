/*
 * Moshi model of one first-recharge line, mapping single-letter JSON keys to readable properties,
 * with items holding RechargeFirstItemInfo entries.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only isClickLocal has a default (false), so input without that key still sets it.
 */
data class RechargeFirstLineInfo(
    @Json(name = "a") val lineId: Int,
    @Json(name = "b") val title: String,
    @Json(name = "c") val subtitle: String,
    @Json(name = "d") val items: List<RechargeFirstItemInfo>,
    @Json(name = "e") val iconUrl: String,
    @Json(name = "f") val highlighted: Boolean,
    @Json(name = "g") val showBadge: Boolean,
    @Json(name = "h") val recommended: Boolean,
    @Json(name = "i") val tag: String,
    @Json(name = "j") val description: String,
    @Json(name = "isClickLocal") val isClickLocal: Boolean = false,
)
