/*
 * Moshi-mapped record of two mutable strings and a mutable boolean.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ReComebackInfo(
    @Json(name = "a")
    var a: String,
    @Json(name = "b")
    var b: String,
    @Json(name = "c")
    var c: Boolean
)
