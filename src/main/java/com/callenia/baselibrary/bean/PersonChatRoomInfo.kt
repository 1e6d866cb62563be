/*
 * Moshi model with a Long roomId and name, icon and level strings under JSON keys matching their
 * property names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PersonChatRoomInfo(
    @Json(name = "roomId") val roomId: Long,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "level") val level: String,
)
