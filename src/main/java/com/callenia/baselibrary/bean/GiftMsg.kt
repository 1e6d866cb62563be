/*
 * Holds one gift event as Moshi reads it from JSON: the sender, the receiver and group, the gift
 * with its count, price and icon, and optional reciprocal and intimacy details. Each property is
 * read from the JSON key of the same name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only giftNum is a var, so the count can change after parsing while every other field stays
 * fixed. Only the three reciprocal strings, isReciprocal and intimacyDesc are nullable. giftPrice
 * is kept as a String, not a number.
 */
data class GiftMsg(
    @Json(name = "giftId") val giftId: Int,
    @Json(name = "giftName") val giftName: String, // 礼物名称
    @Json(name = "giftNum") var giftNum: Int, // 礼物数量
    @Json(name = "senderId") val senderId: String, // 发送者id
    @Json(name = "senderLog") val senderLog: String, // 发送者头像地址
    @Json(name = "groupId") val groupId: String, // 组id
    @Json(name = "userId") val userId: String, // 接收人id
    @Json(name = "senderName") val senderName: String, // 发送者名称
    @Json(name = "giftType") val giftType: Int,
    @Json(name = "giftUrl") val giftUrl: String, // 礼物icon地址
    @Json(name = "userLv") val userLv: Int, // 用户等级
    @Json(name = "userAvatarLv") val userAvatarLv: Int, // 用户头像等级
    @Json(name = "key") val key: String,
    @Json(name = "userInLiveType") val userInLiveType: Int, // 是否在直播间
    @Json(name = "sendtype") val sendtype: Int, // 发送类型
    @Json(name = "giftPrice") val giftPrice: String, // 礼物价格
    @Json(name = "aimsName") val aimsName: String, // 接收者名称
    @Json(name = "type") val type: Int,
    @Json(name = "desc") val desc: String,
    @Json(name = "reciprocalTagIcon") val reciprocalTagIcon: String?,
    @Json(name = "reciprocalContent") val reciprocalContent: String?,
    @Json(name = "reciprocalUrl") val reciprocalUrl: String?,
    @Json(name = "isReciprocal") val isReciprocal: Boolean?,
    @Json(name = "showUrl") val showUrl: String,
    @Json(name = "intimacyDesc") val intimacyDesc: String?,
)
