/*
 * Request body for giving a family gift; Moshi writes each property under a single-letter JSON key
 * rather than its Kotlin name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * times is the only var, so it can be changed after construction.
 */
data class GiveFamilyGiftReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val familyId: String,
    @Json(name = "c") val giftSource: Int,
    @Json(name = "d") val toUserIds: List<Long>,
    @Json(name = "e") val giftId: Int,
    @Json(name = "f") val giftNum: Int,
    @Json(name = "g") val createTime: Long,
    @Json(name = "h") var times: Int,
)
