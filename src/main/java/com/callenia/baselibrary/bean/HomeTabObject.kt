/*
 * Moshi model of one tab with its id, name, sort order, enabled flag and status.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only enabled is read-only; the other fields can be reassigned.
 */
data class HomeTabObject(
    @Json(name = "a") var tabId: Int,
    @Json(name = "b") var tabName: String,
    @Json(name = "c") var sortOrder: Int,
    @Json(name = "d") val enabled: Boolean,
    @Json(name = "e") var status: Int
)
