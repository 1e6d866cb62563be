/*
 * Moshi model of one page of search results with its total count and page size.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HomeSearchList(
    @Json(name = "a") val items: List<HomeSearchItem>,
    @Json(name = "b") val total: Int,
    @Json(name = "c") val pageSize: Int
)
