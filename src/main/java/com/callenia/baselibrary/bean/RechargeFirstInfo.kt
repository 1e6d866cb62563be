/*
 * Groups a title with a list of line entries under JSON keys "b" and "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RechargeFirstInfo(
    @Json(name = "a") val lines: List<RechargeFirstLineInfo>,
    @Json(name = "b") val title: String
)
