/*
 * Binds Moshi JSON keys a and b to Longs and c and d to non-null Strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GoogleIAPCallBack(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: Long,
    @Json(name = "c")
    val c: String,
    @Json(name = "d")
    val d: String,
)
