/*
 * Holds a red-packet task period as begin and finish times plus current and total counts, read
 * from single-letter JSON keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RedPkgTaskRes(
    @Json(name = "a")
    val beginTime: Long,
    @Json(name = "b")
    val finishTime: Long,
    @Json(name = "c")
    val currentCount: Int,
    @Json(name = "d")
    val totalCount: Int
)
