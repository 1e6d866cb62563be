/*
 * Holds a title, content, image URL, link and integer type; Moshi reads and writes them under
 * single-letter keys a through e.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class OpenRedInfo(
    @Json(name = "a") val title: String,
    @Json(name = "b") val content: String,
    @Json(name = "c") val imageUrl: String,
    @Json(name = "d") val link: String,
    @Json(name = "e") val type: Int
)
