/*
 * Holds one item read from JSON via Moshi, each property bound to a single-letter key by its @Json
 * name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PersonaLoveHouse(
    @Json(name = "a") val code: Int,
    @Json(name = "b") val title: String,
    @Json(name = "c") val subtitle: String,
    @Json(name = "d") val imageUrl: String,
    @Json(name = "e") val linkUrl: String,
    @Json(name = "f") val description: String,
    @Json(name = "g") val tag: String
)
