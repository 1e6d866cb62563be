/*
 * A batch of EventBean entries stamped with a timestamp; the events, session, device and version
 * fields may each be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class EventReportReq(
    @Json(name = "a")
    var timestamp: Long,
    @Json(name = "b")
    var events: List<EventBean>?,
    @Json(name = "c")
    var sessionId: String?,
    @Json(name = "d")
    var deviceId: String?,
    @Json(name = "e")
    var appVersion: String?
)
