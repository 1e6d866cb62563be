/*
 * Holds one post's text, media links, counters and flags, decoded from JSON whose single-letter
 * keys a through r are mapped to named properties by Moshi's @Json.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only subtitle, location, shareUrl and the three lists are nullable; every other property is
 * declared non-null.
 */
data class DynamicDetailDynamicInfo(
    @Json(name = "a") val title: String,
    @Json(name = "b") val subtitle: String?,
    @Json(name = "c") val content: String,
    @Json(name = "d") val imageUrl: String,
    @Json(name = "e") val videoUrl: String,
    @Json(name = "f") val publishTime: String,
    @Json(name = "g") val likeCount: Int,
    @Json(name = "h") val liked: Boolean,
    @Json(name = "i") val commentCount: Int,
    @Json(name = "j") val location: String?,
    @Json(name = "k") val shareUrl: String?,
    @Json(name = "l") val imageUrls: List<String>?,
    @Json(name = "m") val tags: List<String>?,
    @Json(name = "n") val topics: List<DynamicDetailTopicInfo>?,
    @Json(name = "o") val forwardCount: Int,
    @Json(name = "p") val viewCount: Int,
    @Json(name = "q") val pinned: Boolean,
    @Json(name = "r") val anonymous: Boolean
)
