/*
 * Moshi JSON model with a Long under "a" and a nullable String under "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class BindWeiChatReq(
    @Json(name = "a") val a: Long, @Json(name = "b") val b:String?
) {
}
