package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Moshi reads these fields from the single-letter JSON keys "a" to "g", so the keys must stay as
 * they are.
 */
data class refreshLiveRoomData(
    @Json(name = "a") var code: Int,
    @Json(name = "b") var message: String,
    @Json(name = "c") var timestamp: Long,
    @Json(name = "d") var cursor: String,
    @Json(name = "e") var rooms: List<refreshLiveRoomBean>,
    @Json(name = "f") var source: String,
    @Json(name = "g") var total: Int,
    // The live room heartbeat's own reads (host level and its icon, the viewer's room role), sent under their names.
    @Json(name = "anchorLevel") var anchorLevel: Int = 0,
    @Json(name = "levelIcon") var levelIcon: String? = null,
    @Json(name = "role") var role: Int = 0
)
