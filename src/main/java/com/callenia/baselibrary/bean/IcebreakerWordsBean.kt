/*
 * Moshi maps the JSON keys a and b to two non-null strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IcebreakerWordsBean(
    @Json(name = "a") val a: String,
    @Json(name = "b") val b: String
)
