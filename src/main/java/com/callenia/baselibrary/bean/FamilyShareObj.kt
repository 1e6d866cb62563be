/*
 * Moshi model of a share card's image URL, title and description, all declared non-null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyShareObj(
    @Json(name = "a")
    val imageUrl: String,
    @Json(name = "b")
    val title: String,
    @Json(name = "c")
    val desc: String,
)
