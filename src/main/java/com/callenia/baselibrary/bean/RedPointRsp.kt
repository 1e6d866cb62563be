/*
 * Response holding a single red-point count, read from the JSON key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RedPointRsp(
    @Json(name = "a")
    val pointCount: Int
)
