/*
 * Carries the fields of a jump target as read from JSON under full key names. Every string and the
 * nested ChatRoomInfo may be null, while page and both ids are plain numbers.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class JumpInfo(
    @Json(name = "jumpPageEnum")
    var jumpPageEnum: String?,
    @Json(name = "page")
    var page: Int,
    @Json(name = "url")
    var url: String?,
    @Json(name = "color")
    var color: String?,
    @Json(name = "targetId")
    var targetId: Long,
    @Json(name = "familyId")
    var familyId: String?,
    @Json(name = "voiceRoomVo")
    var voiceRoomVo: ChatRoomInfo?,
    @Json(name = "voiceRoomId")
    var voiceRoomId: Long
)
