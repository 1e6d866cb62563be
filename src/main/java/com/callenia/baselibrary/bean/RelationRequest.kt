/*
 * Asks for one page of a user's relations, by page number and size.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RelationRequest(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val pageNum: Int,
    @Json(name = "c")
    val pageSize: Int
)
