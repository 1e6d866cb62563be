/*
 * Moshi-mapped JSON record with one Long, one Int and two String fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SingleUserInfo(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: Int,
    @Json(name = "c")
    val c: String,
    @Json(name = "d")
    val d: String
)
