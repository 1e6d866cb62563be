/*
 * Immutable Moshi data class with one Long and two non-null String fields, keys a through c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CreateFamilyReq(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: String,
    @Json(name = "c") val c: String,
)
