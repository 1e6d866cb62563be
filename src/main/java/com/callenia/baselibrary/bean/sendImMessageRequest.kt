/*
 * Moshi message request from fromUid to toUid; yd_token is serialized under its own name, the
 * others under letters.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class sendImMessageRequest(
    @Json(name = "a")   val fromUid: Long,
    @Json(name = "b")   val toUid: Long,
    @Json(name = "c")  val content: String,
    @Json(name = "d")  val extra: String,
    @Json(name = "e")  val msgType: Int,
    @Json(name = "yd_token")  val yd_token: String,
    @Json(name = "g")  val remark: String=""
)
