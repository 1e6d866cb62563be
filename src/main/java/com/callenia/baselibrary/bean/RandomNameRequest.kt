/*
 * Moshi-mapped request holding a mutable Long a and a mutable Int b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RandomNameRequest(
    @Json(name = "a")
    var a: Long,
    @Json(name = "b")
    var b: Int
)
