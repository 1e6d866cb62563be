/*
 * One video cover entry with id, url, title and width under Moshi keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class myVideoCoverListdate(
    @Json(name = "a") val id: Long,
    @Json(name = "b") val url: String,
    @Json(name = "c") val title: String,
    @Json(name = "d") val width: Int,
)
