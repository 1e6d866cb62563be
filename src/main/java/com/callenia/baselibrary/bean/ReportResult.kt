/*
 * One page of ReportDetail items plus page number and total count, read via Moshi.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ReportResult(
    @Json(name = "a")
    var items: List<ReportDetail>,
    @Json(name = "b")
    val page: Int,
    @Json(name = "c")
    val total: Int
)
