package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 *  show 是否提示
 *  method 弹框提示的类型
 */
data class SystemNoticeTipConfig(
    @Json(name = "show")
    val show: Boolean,
    @Json(name = "method")
    val method: Int?,
)
