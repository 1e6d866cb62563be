/*
 * Moshi model for one entry in FamilyActiveChestInfo's list: integers, one required string and
 * optional reward records.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyActiveChestItemInfo(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: Int,
    @Json(name = "c")
    val c: Int,
    @Json(name = "d")
    val d: List<FamilyActiveChestRewardItemInfo>?,
    @Json(name = "h")
    val h: Int,
    @Json(name = "i")
    val i: Int,
    @Json(name = "g")
    val g: String,
) {
    /**
     * This body property is left out of the data-class equals, hashCode and copy; it defaults to
     * zero.
     */
    var threshold: Int = 0
}
