/*
 * Moshi-mapped JSON record of one user's id, nickname and image, with end time, duration, fee text
 * and a follow flag.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * reportH5 is the only field typed nullable; every other field is declared non-null.
 */
data class SpeedDatingEndUserInfoBean(
    @Json(name = "femaleId")
    val femaleId: Long,
    @Json(name = "femaleNickname")
    val femaleNickname: String,
    @Json(name = "femaleHeadImgURL")
    val femaleHeadImgURL: String,
    @Json(name = "endTime")
    val endTime: String,
    @Json(name = "callDuration")
    val callDuration: String,
    @Json(name = "feeDesc")
    val feeDesc: String,
    @Json(name = "follow")
    val follow: Boolean,
    @Json(name = "reportH5")
    val reportH5: String?
)
