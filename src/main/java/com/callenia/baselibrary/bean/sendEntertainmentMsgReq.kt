/*
 * Moshi body with room id, text content and an integer type, keys a to c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class sendEntertainmentMsgReq(
    @Json(name = "a")
    val roomId: Long,
    @Json(name = "b")
    val content: String,
    @Json(name = "c")
    val type: Int
)
