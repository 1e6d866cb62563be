/*
 * Moshi request body sending a user ID under key a with a logoutReason string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ResetAccountRequest(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "logoutReason")
    val logoutReason: String
)
