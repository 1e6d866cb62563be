/*
 * Carries one JSON link record: integer page, start and end values with url and userId strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TipsHrefListBean(
    @Json(name = "end")
    val end: Int,
    @Json(name = "page")
    val page: Int,
    @Json(name = "start")
    val start: Int,
    @Json(name = "url")
    val url: String,
    @Json(name = "userId")
    val userId: String
)
