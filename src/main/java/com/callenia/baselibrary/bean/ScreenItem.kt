/*
 * Describes one screen entry with a jump target, page, URL, color and target ID.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Every field is non-null with no default, and color is kept as a raw String.
 */
data class ScreenItem(
        @Json(name = "jumpPageEnum")
        val jumpPageEnum: String,
        @Json(name = "page")
        val page: Int,
        @Json(name = "url")
        val url: String,
        @Json(name = "color")
        val color: String,
        @Json(name = "targetId")
        val targetId: Long
)
