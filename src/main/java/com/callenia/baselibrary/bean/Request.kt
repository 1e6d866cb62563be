/*
 * Moshi body pairing a key string with a timestamp under keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class Request(
    @Json(name = "a")
    val key: String,
    @Json(name = "b")
    val timestamp: Long
)
