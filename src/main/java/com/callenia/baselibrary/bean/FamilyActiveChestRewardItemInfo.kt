package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * One reward of a family activity chest: b its name, d its icon url, e the count.
 */
data class FamilyActiveChestRewardItemInfo(
    @Json(name = "b") val b: String?,
    @Json(name = "d") val d: String?,
    @Json(name = "e") val e: Int,
)
