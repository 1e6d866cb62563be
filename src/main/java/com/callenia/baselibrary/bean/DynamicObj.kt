/*
 * Mutable Moshi-mapped record whose name, url, desc and code use keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicObj(
    @Json(name = "a") var name: String,
    @Json(name = "b") var url: String,
    @Json(name = "c") var desc: String,
    @Json(name = "d") var code: String,
)
