/*
 * Moshi model pairing string "a" with integer authTag; loginAuthentication defaults to false when
 * not supplied.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PerfectRespond(
    @Json(name = "a") val a: String,
    @Json(name = "authTag") val authTag: Int,
    @Json(name = "loginAuthentication") val loginAuthentication: Boolean = false
)
