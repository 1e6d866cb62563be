/*
 * Holds a same-city card's content and image fields, each read from the JSON key of the same name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * All four fields are non-null Strings and have no defaults.
 */
data class SameCityData(
        @Json(name = "manHeadImage")
        val manHeadImage: String,
        @Json(name = "womanHeadImage")
        val womanHeadImage: String,
        @Json(name = "content")
        val content: String,
        @Json(name = "bgImageUrl")
        val bgImageUrl: String,
)
