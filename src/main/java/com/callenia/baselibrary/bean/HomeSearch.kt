/*
 * Moshi model of one search query: id, keyword, page index and source, under keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HomeSearch(
    @Json(name = "a") val searchId: Long,
    @Json(name = "b") val keyword: String,
    @Json(name = "c") val pageIndex: Int,
    @Json(name = "d") val source: String
)
