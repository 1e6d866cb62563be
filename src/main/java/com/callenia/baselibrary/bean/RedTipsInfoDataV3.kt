package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 红包气泡显示信息
 */
data class RedTipsInfoDataV3(
    @Json(name = "senderTip") var senderTip: String,
    @Json(name = "senderColor") var senderColor: String?,
    @Json(name = "senderBackgroundColor") var senderBackgroundColor: String,
    @Json(name = "senderTipJumpMap") var senderTipJumpMap:HashMap<String,JumpInfo>?,
    @Json(name = "senderShort") var senderShort: String?,
    @Json(name = "otherTip") var otherTip: String,
    @Json(name = "otherColor") var receiverColor: String?,
    @Json(name = "otherBackgroundColor") var otherBackgroundColor: String,
    @Json(name = "otherTipJumpMap") var otherTipJumpMap:HashMap<String,JumpInfo>?,
    @Json(name = "receiverShort") var receiverShort: String?,
    @Json(name = "senderHeadImg") var senderHeadImg: String?, //发红包头像
    @Json(name = "actionType") var actionType: Int?,
)
