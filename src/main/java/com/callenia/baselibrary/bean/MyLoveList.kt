/*
 * One page of MyLoveInfo entries, where items is nullable and separate from total and pageSize.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyLoveList(
    @Json(name = "a")
    val items: List<MyLoveInfo>?,
    @Json(name = "b")
    val total: Int,
    @Json(name = "c")
    val pageSize: Int
)
