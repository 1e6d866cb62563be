/*
 * Moshi body holding an id and an integer type under keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RequestDataOne(
    @Json(name = "a")
    val id: Long,
    @Json(name = "b")
    val type: Int
)
