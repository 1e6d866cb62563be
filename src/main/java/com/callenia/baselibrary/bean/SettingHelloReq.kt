/*
 * Request pairing a user ID with a greeting, sent under JSON keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SettingHelloReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val greeting: String
)
