/*
 * Moshi maps JSON keys "a" to "e" onto these fields; only "a" and "c" are non-null Ints.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyDressRespondMsgBgItem(
    @Json(name = "a")
    var a: Int,
    @Json(name = "b")
    var b: String?,
    @Json(name = "c")
    var c: Int,
    @Json(name = "d")
    var d: String?,
    @Json(name = "e")
    var e: String?
)
