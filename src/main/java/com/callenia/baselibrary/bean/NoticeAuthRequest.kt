/*
 * Moshi-mapped payload of two Long values and one Int, keyed a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class NoticeAuthRequest(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: Long,
    @Json(name = "c")
    val c: Int
)
