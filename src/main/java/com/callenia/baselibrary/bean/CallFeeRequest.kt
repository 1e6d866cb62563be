package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Both fields are mutable Longs, so callers can adjust them before sending.
 */
data class CallFeeRequest(
    @Json(name = "a") var seconds: Long,
    @Json(name = "b") var fee: Long
) {
    // Text form uses the JSON keys as labels
    override fun toString(): String = "CallFeeRequest(a=$seconds, b=$fee)"
}
