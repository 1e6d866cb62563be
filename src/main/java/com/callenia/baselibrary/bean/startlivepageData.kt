/*
 * A mutable Moshi-mapped record under the keys a to h, in which only a is non-null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class startlivepageData(
    @Json(name = "a") var a: String,
    @Json(name = "b") var b: String?,
    @Json(name = "c") var c: Boolean?,
    @Json(name = "d") var d: String?,
    @Json(name = "e") var e: String?,
    @Json(name = "f") var f: String?,
    @Json(name = "g") var g: String?,
    @Json(name = "h") var h: String?,
)
