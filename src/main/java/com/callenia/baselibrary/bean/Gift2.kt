/*
 * Holds one gift record that Moshi decodes from single-letter keys. title is its only nullable
 * field.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class Gift2(
    @Json(name = "a")
    val level: Int,
    @Json(name = "b")
    val title: String?,
    @Json(name = "c")
    val amount: Int,
    @Json(name = "d")
    val url: String,
    @Json(name = "e")
    val content: String,
    @Json(name = "f")
    val tag: String,
    @Json(name = "g")
    val image: String,
    @Json(name = "h")
    val sort: Int,
)
