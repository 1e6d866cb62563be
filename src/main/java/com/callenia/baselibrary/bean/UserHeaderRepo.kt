/*
 * Maps JSON keys a and b onto two non-null strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UserHeaderRepo(
    @Json(name = "a") val a: String,
    @Json(name = "b") val b: String
)
