/*
 * Moshi-mapped record in which only c is a var, so it can change after parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class OfficialData(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    var c: Boolean
)
