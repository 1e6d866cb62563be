/*
 * Immutable Moshi data class pairing two non-null String values under keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ContactRespond(
    @Json(name = "a") val a: String,
    @Json(name = "b") val b: String,
)
