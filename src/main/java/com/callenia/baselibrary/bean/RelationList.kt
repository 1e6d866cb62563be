/*
 * Carries one page of relations with its page number, page size and total count.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RelationList(
    @Json(name = "a")
    val items: List<Relation>,
    @Json(name = "b")
    val pageNum: Int,
    @Json(name = "c")
    val pageSize: Int,
    @Json(name = "d")
    val total: Int
)
