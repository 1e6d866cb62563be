/*
 * Gift pack read by Moshi from keys a, b and c, listing its GiftObj entries.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class VideoGiftPackInfo(
    @Json(name = "a") val available: Boolean,
    @Json(name = "b") val packName: String,
    @Json(name = "c") val gifts: List<GiftObj>,
)
