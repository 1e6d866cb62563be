/*
 * Moshi model of six nullable strings read from the keys a1, a2, b1, b2, c1 and c2.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyActiveInfo(
    @Json(name = "a1")
    val a1: String?,
    @Json(name = "a2")
    val a2: String?,
    @Json(name = "b1")
    val b1: String?,
    @Json(name = "b2")
    val b2: String?,
    @Json(name = "c1")
    val c1: String?,
    @Json(name = "c2")
    val c2: String?,
)
