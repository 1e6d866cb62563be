/*
 * Moshi-mapped chat room entry whose seven properties match their JSON keys exactly, are all
 * non-null and have no defaults.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ImTabChatRoomInfo(
    @Json(name = "inletIcon") val inletIcon: String,
    @Json(name = "mainTitle") val mainTitle: String,
    @Json(name = "subTitle") val subTitle: String,
    @Json(name = "recIcon") val recIcon: String,
    @Json(name = "recGroupId") val recGroupId: String,
    @Json(name = "passwordSwitch") val passwordSwitch: Boolean,
    @Json(name = "roomType") val roomType: Int,
)
