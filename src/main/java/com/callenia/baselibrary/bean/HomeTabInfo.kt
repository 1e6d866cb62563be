/*
 * Moshi model of how one tab is shown, under JSON keys a to f.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Every field is a var, so callers can change it after decoding.
 */
data class HomeTabInfo(
    @Json(name = "a") var tabName: String,
    @Json(name = "b") var iconUrl: String,
    @Json(name = "c") var selectedIconUrl: String,
    @Json(name = "d") var linkUrl: String,
    @Json(name = "e") var subtitle: String,
    @Json(name = "f") var colorHex: String
)
