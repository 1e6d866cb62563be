/*
 * Holds a user's level name, number, experience, icon and description, which Moshi maps to and
 * from the JSON keys a through e.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UserLevInfo(
    @Json(name = "a") val name: String,/* 等级名字 */
    @Json(name = "b") val level: Int,/* 当前等级 */
    @Json(name = "c") val exp: Long,/* 等级经验 */
    @Json(name = "d") val icon: String, /* 图标url */
    @Json(name = "e") val desc: String /* 等级描述 */
)
