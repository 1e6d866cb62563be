/*
 * Holds one live-room gift event decoded by Moshi: the sender's id, sex, identity, wealth and
 * charm levels, nickname and head image, plus the gift's id, count, type, name, image URL and SVGA
 * animation URL.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class LiveRoomGiftMsg(
    @Json(name = "userId")
    var userId: Long,
    @Json(name = "sex")
    val sex: Int,
    @Json(name = "identity")
    var identity: Int,
    @Json(name = "wealthLevel")
    var wealthLevel: Long,
    @Json(name = "charmLevel")
    var charmLevel: Long,
    @Json(name = "nickname")
    var nickname: String,
    @Json(name = "giftId")
    var giftId: Int,
    @Json(name = "giftNum")
    var giftNum: Int,
    @Json(name = "giftType")
    var giftType: Int,
    @Json(name = "giftUrl")
    var giftUrl: String,
    @Json(name = "giftSvgaUrl")
    var giftSvgaUrl: String,
    @Json(name = "headImage")
    var headImage: String,
    @Json(name = "giftName")
    var giftName: String
)
