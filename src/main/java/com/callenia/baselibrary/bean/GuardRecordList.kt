/*
 * One page of GuardRecordInfo entries, with total and pageIndex read from JSON keys "a" to "c".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GuardRecordList(
    @Json(name = "a")
    val records: List<GuardRecordInfo>,
    @Json(name = "b")
    val total: Int,
    @Json(name = "c")
    val pageIndex: Int
)
