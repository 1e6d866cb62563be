package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

//个人资料中家族信息
data class PersonFamilyInfo(
    @Json(name = "a") val show: Boolean,
    @Json(name = "b") val name: String,
    @Json(name = "c") val coverUrl: String,
    @Json(name = "d") val remark: String?,
    @Json(name = "e") val prestige: String,
    @Json(name = "f") val description: String?,
    @Json(name = "g") val badge: Int,
    @Json(name = "h") val level: String,
    @Json(name = "i") val createTime: String,
    @Json(name = "j") val subText: String,
    @Json(name = "l") var playNum: String?
)
