/*
 * Mutable Moshi JSON model of seven fields whose JSON keys equal the property names; only b is
 * typed nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class c2cmsgData(
    @Json(name = "a") var a: String,
    @Json(name = "b") var b: Int?,
    @Json(name = "c") var c: String,
    @Json(name = "d") var d: String,
    @Json(name = "e") var e: String,
    @Json(name = "f") var f: Int,
    @Json(name = "g") var g: Int
)
