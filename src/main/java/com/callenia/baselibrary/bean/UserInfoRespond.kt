/*
 * Holds one string from JSON key a, which may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UserInfoRespond(
    @Json(name = "a") val a: String?
)
