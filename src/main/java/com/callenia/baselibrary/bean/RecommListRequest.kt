/*
 * Request body pairing a user id with a page size under keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RecommListRequest(
    @Json(name ="a")
    val userId: Long,
    @Json(name ="b")
    val pageSize: Int,
)
