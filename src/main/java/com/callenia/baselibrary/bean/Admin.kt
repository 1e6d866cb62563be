/*
 * Moshi-mapped record of one Long and two Strings under keys a to c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class Admin(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: String
)
