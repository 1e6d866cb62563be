/*
 * Moshi-mapped report: a title, tip strings and three lists of entries.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only middleDataList accepts null, and it and bottomDataList can be reassigned.
 */
data class ActiveReportBody(
    @Json(name = "title")
    val title: String,
    @Json(name = "tipData")
    val tipData: List<String>,
    @Json(name = "topDataList")
    val topDataList: List<IndexDataDTO>,
    @Json(name = "middleDataList")
    var middleDataList: List<IndexDataDTO>?,
    @Json(name = "bottomDataList")
    var bottomDataList: List<IntimacyDataDTO>
)
