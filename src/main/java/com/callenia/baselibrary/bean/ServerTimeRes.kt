/*
 * Wraps the server time, read from JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ServerTimeRes(
    @Json(name = "a") val serverTime: Long,
)
