package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 信令
 */
data class Signalling(
    @Json(name = "call_end")
    val call_end: Int,
    @Json(name = "businessID")
    val businessID: String,
    @Json(name = "version")
    val version: Int,
    @Json(name = "call_type")
    val call_type: Int
)
