/*
 * Moshi model for one page of anchors, with paging counters and a timestamp.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AnchorList(
    @Json(name = "a") val anchors : List<Anchor>,
    @Json(name = "b") val total : Int,
    @Json(name = "c") val page : Int,
    @Json(name = "d") val pageSize : Int,
    @Json(name = "e") val pageCount : Int,
    @Json(name = "f") val timestamp : Long,
)
