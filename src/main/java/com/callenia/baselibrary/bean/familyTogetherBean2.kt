/*
 * Holds one family message entry decoded by Moshi, mapping single-letter JSON keys to readable
 * field names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Every field is non-nullable and has no default value.
 */
data class familyTogetherBean2(
    @Json(name = "a") val typeCode: Int,
    @Json(name = "b") val title: String,
    @Json(name = "c") val subtitle: String,
    // 背景图
    @Json(name = "d") val imageUrl: String,
    // 点击跳转H5链接
    @Json(name = "e") val linkUrl: String,
    // 留言
    @Json(name = "g") val content: String,
    // 消息发送时间（时间戳）
    @Json(name = "h") val timestamp: Long,
    // 用户昵称
    @Json(name = "i") val name: String,
    // 头像
    @Json(name = "j") val avatarUrl:String
)
