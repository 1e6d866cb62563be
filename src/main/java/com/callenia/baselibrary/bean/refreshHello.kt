/*
 * Carries a response code and message under the keys code and msg.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class refreshHello(
    @Json(name = "code") val code: Int,
    @Json(name = "msg") val msg: String
)
