/*
 * Moshi request body whose four properties are serialized under the one-letter JSON keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class sendFamilyWantChatMsgReq(
    @Json(name = "a") val familyId: Long,
    @Json(name = "b") val content: String,
    @Json(name = "c") val userId: Long,
    @Json(name = "d") val msgType: Int,
)
