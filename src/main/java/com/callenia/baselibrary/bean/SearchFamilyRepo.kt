/*
 * Moshi maps short JSON keys onto a family search result, and the tabs list may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SearchFamilyRepo(

    @Json(name = "a") val tabs: List<FamilyTabInfo>?,
    @Json(name = "d") val total: Int,
    @Json(name = "e") val count: Int,
)
