/*
 * Heartbeat request body for Moshi; every field is mutable, and the token and both room id fields
 * may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class VideoHeartReq(
    @Json(name = "a") var userId: Long,
    @Json(name = "b") var anchorId: Long,
    @Json(name = "c") var heartbeatType: Int,
    @Json(name = "d") var token: String?,
    @Json(name = "roomId") var roomId: String?,
    @Json(name = "roomIdNew") var roomIdNew: String?
)
