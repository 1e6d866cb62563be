/*
 * Moshi-mapped notification record of three string identifiers and an untyped body.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class NotifyInfoBase(
    @Json(name = "body")
    val body: Any,
    @Json(name = "businessID")
    val businessID: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "uid")
    val uid: String
)
