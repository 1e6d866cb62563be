/*
 * Moshi-mapped request body with a Long and a nullable channel string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class OnlineServiceReq(
    @Json(name = "a")
    val a:Long,
    @Json(name = "channel")
    val channel:String?,
)
