/*
 * Holds a VIP tag's title, subtitle and integer icon id, as decoded by Moshi.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class VipTag(
    @Json(name = "tagTitle")
    val tagTitle: String,
    @Json(name = "tagSubtitle")
    val tagSubtitle: String,
    @Json(name = "tagIconId")
    val tagIconId: Int
)
