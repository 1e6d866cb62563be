/*
 * Moshi model wrapping a single string read from JSON key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PayData(
    @Json(name = "a") val a: String
)
