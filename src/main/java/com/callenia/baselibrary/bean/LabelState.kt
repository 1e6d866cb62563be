/*
 * Mutable label state holding a flag, text, count and index under the JSON keys "a" to "d", none
 * of them nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class LabelState(
    @Json(name = "a")
    var enabled: Boolean,
    @Json(name = "b")
    var label: String,
    @Json(name = "c")
    var count: Int,
    @Json(name = "d")
    var index: Int
)
