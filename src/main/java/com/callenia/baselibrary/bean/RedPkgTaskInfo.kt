/*
 * Describes one red-packet task as parsed by Moshi from single-letter keys: display text and icon,
 * progress against total, and URLs for jumping or acting.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * L_Finish is the only var, so its finished flag can change after parsing while every other field
 * stays fixed.
 */
data class RedPkgTaskInfo(
    @Json(name = "a")
    val taskId: Int,
    @Json(name = "b")
    val taskName: String,
    @Json(name = "c")
    val taskDesc: String,
    @Json(name = "d")
    val taskIcon: String,
    @Json(name = "e")
    val progress: Int,
    @Json(name = "f")
    val total: Int,
    @Json(name = "g")
    val rewardText: String,
    @Json(name = "h")
    val buttonText: String,
    @Json(name = "i")
    val jumpUrl: String,
    @Json(name = "j")
    val actionUrl: String,
    @Json(name = "L_Finish")
    var L_Finish: Boolean,
)
