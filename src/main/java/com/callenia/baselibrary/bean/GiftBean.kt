/*
 * Wraps a success flag and an optional Gift2, which may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GiftBean(
    @Json(name = "a")
    val success: Boolean,
    @Json(name = "b")
    val gift: Gift2?,
)
