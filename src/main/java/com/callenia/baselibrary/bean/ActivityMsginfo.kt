/*
 * Wraps an ActivityMsgdata body with its own outer type, and body can be reassigned.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ActivityMsginfo(
    @Json(name = "body")
    var body: ActivityMsgdata,
    @Json(name = "type")
    val type: String
)
