/*
 * Request body holding room, session and user ids plus a title and content, keyed "a" to "e".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class togetherAnnounceWithReq (
    @Json(name = "a") val roomId: Long,
    @Json(name = "b") val sessionId: Long,
    @Json(name = "c") val userId: Long,
    @Json(name = "d") val title: String,
    @Json(name = "e") val content: String
) {


}
