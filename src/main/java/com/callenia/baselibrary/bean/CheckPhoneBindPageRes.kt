/*
 * Moshi reads whether a phone is bound from key "a"; the phone number in key "b" is nullable, so
 * it may be missing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CheckPhoneBindPageRes(
    @Json(name = "a") val bound: Boolean,
    @Json(name = "b") val phone: String?,
)
