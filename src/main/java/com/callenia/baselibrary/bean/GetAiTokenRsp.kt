/*
 * Moshi reads token, expiresIn and status from the JSON keys "a", "b" and "c". All three are
 * non-null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GetAiTokenRsp(
    @Json(name = "a") val token: String,
    @Json(name = "b") val expiresIn: Int,
    @Json(name = "c") val status: Int
)
