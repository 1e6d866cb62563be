/*
 * Five call fields whose JSON keys match the Kotlin property names exactly, unlike the
 * single-letter keys used by the other models here.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class BackGroundCallBean(
    @Json(name = "inviteUserId") val inviteUserId: String,
    @Json(name = "videoType") val videoType: Int,
    @Json(name = "discountType") val discountType: Int,
    @Json(name = "smallWidowType") val smallWidowType: Int,
    @Json(name = "receiveTime") val receiveTime: Long
)
