/*
 * Paging request for one user's records, serialised by Moshi under keys a to c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ReportRequest(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val pageNo: Int,
    @Json(name = "c")
    val pageSize: Int
)
