/*
 * Moshi-mapped pair of one Long a and a list of Longs b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class Follow(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: List<Long>
)
