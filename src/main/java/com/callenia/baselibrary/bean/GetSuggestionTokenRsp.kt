/*
 * Moshi maps keys a, b and c to one String and two Ints.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GetSuggestionTokenRsp(
    @Json(name = "a")
    val a: String,
    @Json(name = "b")
    val b: Int,
    @Json(name = "c")
    val c: Int
)
