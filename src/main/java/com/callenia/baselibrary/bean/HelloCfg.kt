/*
 * Moshi model with one String and two Int fields, keyed a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HelloCfg(
    @Json(name = "a") val a: String,
    @Json(name = "b") val b: Int,
    @Json(name = "c") val c: Int
)
