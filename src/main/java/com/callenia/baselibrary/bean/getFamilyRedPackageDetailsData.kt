/*
 * Holds decoded red package claim details and the sender's optional message data.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The first three fields are fixed; the rest are var and mostly nullable, so callers may fill or
 * change them after decoding.
 */
data class getFamilyRedPackageDetailsData(
    @Json(name = "a") val details: List<FamilyRedPackageDetailsBean>,  // 领取明细
    @Json(name = "b") val amount: Long,  // 当前用户的领取金额
    @Json(name = "c") val orderNo: String,  // 订单号
    @Json(name = "d") var remark: String?,  // 发送留言
    @Json(name = "e") var cost: Long?,  // 付币数量
    @Json(name = "f") var sender: String?,  // 发送者昵称
    @Json(name = "g") var quantity: Int?,  // 所有金币数量
    @Json(name = "h") var blessing: String?,  // 发送人祝福语
    @Json(name = "i") var avatarUrl: String?,  // 红包封面
    @Json(name = "j") var nickname: String?,  // 昵称
    @Json(name = "k") var received: Boolean = false  // 是否已领
)
