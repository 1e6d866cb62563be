/*
 * Moshi maps the video id, cover URL and cover type to keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class uploadVideoCoverRequest(
    @Json(name = "a") val videoId: Long,
    @Json(name = "b") val coverUrl: String,
    @Json(name = "c") val coverType: String
)
