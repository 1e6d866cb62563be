/*
 * Wraps a live-room message as a string type tag plus an untyped body that Moshi decodes as maps,
 * lists or primitives.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class LiveRoomMsg(
    @Json(name = "body")
    var body: Any,
    @Json(name = "type")
    val type: String
)
