/*
 * Moshi maps these four request fields to JSON keys a through d, in declaration order.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class revokFamilyChatMsgReq(
    @Json(name = "a")
    val roomId: Long,
    @Json(name = "b")
    val token: String,
    @Json(name = "c")
    val userId: Long,
    @Json(name = "d")
    val msgId: Long
)
