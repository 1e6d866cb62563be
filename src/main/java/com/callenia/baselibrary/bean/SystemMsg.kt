/*
 * A message with a body, a fixed type and a mutable unread count, mapped to full-name JSON keys
 * and marked Serializable, so Java serialization also needs the body type to be serializable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class SystemMsg(
    @Json(name = "body")
    var body: dataBody,
    @Json(name = "type")
    val type: String,
    @Json(name = "unReadCount")
    var unReadCount: Long
) : Serializable
