/*
 * Holds a user's remark name and the time it was updated.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RemarkNameRes(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val remarkName: String,
    @Json(name = "d")
    val updateTime: Long
)
