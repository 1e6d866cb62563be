/*
 * Immutable Moshi data class with two Long values and one Int, under keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ContactInviteRequest(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long,
    @Json(name = "c") val c: Int
)
