/*
 * Moshi data class carrying one non-null integer read from the confessionsStatus key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ConfessionState(
    @Json(name = "confessionsStatus")
    var confessionsStatus: Int
)
