/*
 * Moshi serializes this timestamp and sequence pair under keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class LongIntRequest(
    @Json(name = "a") val timestamp: Long,
    @Json(name = "b") val sequence: Int
)
