package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

//个人资料中家族信息
data class PersonFamilyInfo(
    @Json(name = "a") val a: Boolean,
    @Json(name = "b") val b: String,
    @Json(name = "c") val c: String,
    @Json(name = "d") val d: String,
    @Json(name = "e") val e: String,
    @Json(name = "f") val f: String?,
    @Json(name = "g") val g: Int,
    @Json(name = "h") val h: String,
    @Json(name = "i") val i: String,
    @Json(name = "j") val j: String,
    @Json(name = "l") var l: String?
)
