/*
 * Moshi model of a group chat message. Properties a to l use one-letter JSON keys, while the two
 * privilege fields keep their full names as keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class sendGroupChatImMsgData(
    @Json(name = "a") val roomId: String,
    @Json(name = "b") val senderName: String,
    @Json(name = "c") val senderAvatar: String,
    @Json(name = "d") val senderId: String,
    @Json(name = "e") val content: String,
    @Json(name = "f") val vip: Boolean,
    @Json(name = "g") val tags: List<String>,
    @Json(name = "h") val extra: String,
    @Json(name = "i") val muted: Boolean = false,
    @Json(name = "j") val mentions: List<String>,
    @Json(name = "k") val familyInfo:familyTogetherBean2? ,
    @Json(name = "l") val badges:List<String>?,
    @Json(name = "familyPrivilegeLevel") val familyPrivilegeLevel: Int,   // 特权等级
    @Json(name = "familyPrivilegeIcon") val familyPrivilegeIcon: String?  // 特权图标
)
