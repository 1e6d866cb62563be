/*
 * Moshi-mapped quick-login result holding an inner code with its description, a message, a number,
 * a telecom value, and a protocol name with its URL.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class QuickLoginBean(
        @Json(name = "innerCode")
        val innerCode: Int,
        @Json(name = "innerDesc")
        val innerDesc: String,
        @Json(name = "message")
        val message: String,
        @Json(name = "number")
        val number: String,
        @Json(name = "telecom")
        val telecom: String,
        @Json(name = "protocolName")
        val protocolName: String,
        @Json(name = "protocolUrl")
        val protocolUrl: String
)
