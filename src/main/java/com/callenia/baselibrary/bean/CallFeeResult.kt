package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Same shape and keys as CallFeeRequest; fields stay mutable after parsing.
 */
data class CallFeeResult(
    @Json(name = "a") var seconds: Long,
    @Json(name = "b") var fee: Long
) {
    // Text form uses the JSON keys as labels
    override fun toString(): String = "CallFeeResult(a=$seconds, b=$fee)"
}
