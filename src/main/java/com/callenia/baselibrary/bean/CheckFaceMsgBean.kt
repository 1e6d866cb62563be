/*
 * Unlike the other beans, the JSON keys here match the property names, and both fields are
 * nullable with defaults, so either key may be absent.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CheckFaceMsgBean(
    @Json(name = "callRoomId")
    val callRoomId: String? = "",
    @Json(name = "checkResult")
    val checkResult: Boolean? = null
)
