/*
 * One page of GuardianInfo entries, with total, page and pageSize read from the JSON keys "b" to
 * "d".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GuardianRespond(
    @Json(name = "a")
    val guardians: List<GuardianInfo>,
    @Json(name = "b")
    val total: Int,
    @Json(name = "c")
    val page: Int,
    @Json(name = "d")
    val pageSize: Int,
)
