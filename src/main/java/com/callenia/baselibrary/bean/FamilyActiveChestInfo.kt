/*
 * Moshi model of a chest payload: integer fields, one required string and an optional nested list
 * of FamilyActiveChestItemInfo entries.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyActiveChestInfo(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: Int,
    @Json(name = "c")
    val c: Int,
    @Json(name = "d")
    val d: List<FamilyActiveChestItemInfo>?,
    @Json(name = "h")
    val h: Int,
    @Json(name = "j")
    val j: Int,
    @Json(name = "l")
    val l: String,
) {
    /**
     * This lives outside the constructor, so data-class equals, hashCode, copy and toString ignore
     * it; it starts at zero.
     */
    var threshold: Int = 0
}
