/*
 * Describes a two-sided display whose sides each have a label, value, unit and corner image URL,
 * mapped by Moshi to JSON keys of the same names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only the two corner URLs are var, so they alone can be changed after decoding.
 */
data class IndexDataDTO(
    @Json(name = "leftLabel")
    val leftLabel: String,
    @Json(name = "leftValue")
    val leftValue: String,
    @Json(name = "leftUnit")
    val leftUnit: String,
    @Json(name = "leftCornerUrl")
    var leftCornerUrl: String,

    @Json(name = "rightLabel")
    val rightLabel: String,
    @Json(name = "rightValue")
    val rightValue: String,
    @Json(name = "rightUnit")
    val rightUnit: String,
    @Json(name = "rightCornerUrl")
    var rightCornerUrl: String
)
