/*
 * Moshi maps the short JSON keys a, b and c to records, total and pages.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CallRecordList(
    @Json(name = "a")
    val records: List<CallRecord>,
    @Json(name = "b")
    val total: Int,
    @Json(name = "c")
    val pages: Int
)
