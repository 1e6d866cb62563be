/*
 * Holds a request id, base URL, path and query string as Moshi JSON fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UrlRequest(
    @Json(name = "a") val requestId: Long,
    @Json(name = "b") val baseUrl: String,
    @Json(name = "c") val path: String,
    @Json(name = "d") val queryString: String
)
