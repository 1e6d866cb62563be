/*
 * Moshi request that applies an operation code to an emote, identified by its md5, for a user.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class emoteOperateReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val emoteMd5: String,
    @Json(name = "c")
    val operation:  Int
)
