/*
 * Immutable Moshi data class holding one Long followed by three non-null String fields, keys a
 * through d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CreateFamilyRepo(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: String,
    @Json(name = "c") val c: String,
    @Json(name = "d") val d: String,
)
