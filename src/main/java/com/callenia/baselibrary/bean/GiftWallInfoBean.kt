package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * @description 礼物墙实体类
 */
data class GiftWallInfoBean(
    @Json(name = "a") val a: Int,
    @Json(name = "b") val b: String,
    @Json(name = "c") val c: String,
    @Json(name = "d") val d: Int,
    @Json(name = "e") val e: Long,
    @Json(name = "h") val f: Boolean
)
