/*
 * Moshi model where a is a nullable list of Int lists and the other three fields are non-null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HelloCheckInfo(
    @Json(name = "a") val a: List<List<Int>>?,
    @Json(name = "b") val b: String,
    @Json(name = "c") val c: List<String>,
    @Json(name = "d") val d: String
)
