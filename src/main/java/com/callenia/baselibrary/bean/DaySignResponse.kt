/*
 * Response holding one message string, read by Moshi from JSON key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DaySignResponse(
    @Json(name = "a")
    val message:String
)
