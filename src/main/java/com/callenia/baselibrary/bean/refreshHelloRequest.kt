/*
 * Sends timestamp, pageIndex and pageSize under the keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class refreshHelloRequest(
    @Json(name = "a") val timestamp: Long,
    @Json(name = "b") val pageIndex: Int,
    @Json(name = "c") val pageSize: Int
)
