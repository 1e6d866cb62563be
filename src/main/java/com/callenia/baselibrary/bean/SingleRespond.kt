/*
 * Moshi-mapped JSON response with one String field read from key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SingleRespond(
    @Json(name = "a")
    val a: String
)
