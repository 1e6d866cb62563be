/*
 * Reads a single token string from the JSON key "a" via Moshi.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PhoneCodeRespond(
    @Json(name = "a") var token: String
)
