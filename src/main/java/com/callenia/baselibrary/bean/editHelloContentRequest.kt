/*
 * Moshi request body carrying a user's hello text with its language and style, written under the
 * JSON keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class editHelloContentRequest(
    @Json(name = "a")
    val userId: Long ,
    @Json(name = "b")
    val helloText: String,
    @Json(name = "c")
    val lang: String,
    @Json(name = "d")
    val style: Int
)
