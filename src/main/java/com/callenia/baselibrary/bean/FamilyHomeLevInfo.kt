/*
 * Family level record read from single-letter JSON keys; expCurrent is a Long, expMin an Int, and
 * only levelTitle is non-null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyHomeLevInfo(
    @Json(name = "a") val level: Int?,
    @Json(name = "b") val levelName: String?,
    @Json(name = "c") val levelIcon: String?,
    @Json(name = "d") val expMin: Int?,
    @Json(name = "e") val expCurrent: Long?,
    @Json(name = "f") val levelBadge: String?,
    @Json(name = "g") val levelTitle: String,
)
