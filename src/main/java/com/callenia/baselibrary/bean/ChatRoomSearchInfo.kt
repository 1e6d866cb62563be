/*
 * Pairs a Long room ID with a Long time, read from same-named JSON keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatRoomSearchInfo(@Json(name = "roomId") val roomId: Long, @Json(name = "time") val time: Long)
