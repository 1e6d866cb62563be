/*
 * Moshi serializes the room id and cover URL under keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class uploadLiveRoomCoverReq(
    @Json(name = "a") val roomId: Long,
    @Json(name = "b") val coverUrl: String
)
