/*
 * Moshi JSON model pairing a Long under "a" with a String under "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class BindInviteCodeRequest(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b:String
)
