/*
 * Holds one tips payload read from JSON through Moshi, with each property bound to the key named
 * in its Json annotation. The fields form parallel groups for the sender, the receiver, others, a
 * V2 receiver variant and a red-package user, each with tip text, text color, background color and
 * a string-keyed map of JumpInfo, plus optional buttons and red-package identifiers.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * No parameter has a default, so direct construction needs every argument. The red-package group
 * reverses the usual nullability: its text color is non-null while its background color may be
 * null. Every property is a var, and the jump maps are mutable HashMaps.
 */
data class TipsInfoDataV3 (
    @Json(name = "senderTip")
    var senderTip: String,
    @Json(name = "senderColor")
    var senderColor: String?,
    @Json(name = "senderBackgroundColor")
    var senderBackgroundColor: String,
    @Json(name = "senderTipJumpMap")
    var senderTipJumpMap: HashMap<String,JumpInfo>?,
    @Json(name = "senderShort")
    var senderShort: String?,
    @Json(name = "receiverTip")
    var receiverTip: String,
    @Json(name = "receiverColor")
    var receiverColor: String?,
    @Json(name = "receiverBackgroundColor")
    var receiverBackgroundColor: String,
    @Json(name = "receiverTipJumpMap")
    var receiverTipJumpMap: HashMap<String,JumpInfo>?,
    @Json(name = "receiverShort")
    var receiverShort: String?,
    @Json(name = "buttons")
    var buttons: List<TipsButtonInfo>?,
    @Json(name = "otherTip")
    var otherTip: String,
    @Json(name = "otherColor")
    var otherColor: String?,
    @Json(name = "otherBackgroundColor")
    var otherBackgroundColor: String,
    @Json(name = "otherTipJumpMap")
    var otherTipJumpMap: HashMap<String,JumpInfo>?,
    @Json(name = "receiverTipV2")
    var receiverTipV2: String,
    @Json(name = "receiverColorV2")
    var receiverColorV2: String?,
    @Json(name = "receiverBackgroundColorV2")
    var receiverBackgroundColorV2: String,
    @Json(name = "receiverTipJumpMapV2")
    var receiverTipJumpMapV2: HashMap<String,JumpInfo>?,

    @Json(name = "redPackageMsgUid")
    var redPackageMsgUid: String?,
    @Json(name = "redPackageUserId")
    var redPackageUserId: Long,
    @Json(name = "redPackageId")
    var redPackageId: String?,
    @Json(name = "redPackageUserTip")
    var redPackageUserTip: String,
    @Json(name = "redPackageUserColor")
    var redPackageUserColor: String,
    @Json(name = "redPackageUserBackgroundColor")
    var redPackageUserBackgroundColor: String?,
    @Json(name = "redPackageUserTipJumpMap")
    var redPackageUserTipJumpMap: HashMap<String,JumpInfo>?,
)
