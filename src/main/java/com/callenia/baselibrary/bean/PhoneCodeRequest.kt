/*
 * Phone number and code, sent as JSON under keys "b" and "c".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PhoneCodeRequest (
    @Json(name = "b") var phone: String,
    @Json(name = "c") var code: String
)
