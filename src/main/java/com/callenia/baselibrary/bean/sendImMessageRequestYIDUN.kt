/*
 * Same fields as sendImMessageRequest, but a required Int status takes key f and there is no
 * remark.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class sendImMessageRequestYIDUN(
    @Json(name = "a")   val fromUid: Long,
    @Json(name = "b")   val toUid: Long,
    @Json(name = "c")  val content: String,
    @Json(name = "d")  val extra: String,
    @Json(name = "e")  val msgType: Int,
    @Json(name = "f")  val status: Int,
    @Json(name = "yd_token")  val yd_token: String,
)
