/*
 * Moshi maps the JSON fields mainColor and text onto this holder, and either may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyVideoCornerMarkInfo(
    @Json(name = "mainColor")
    val mainColor: String?,
    @Json(name = "text")
    val text: String?
)
