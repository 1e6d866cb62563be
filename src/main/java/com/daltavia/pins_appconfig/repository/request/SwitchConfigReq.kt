package com.daltavia.pins_appconfig.repository.request

import com.google.gson.annotations.SerializedName

/**
 * 获取App各类开关状态请求体
 * a 用户id
 * b 版本名
 * c 版本号
 * d 渠道号
 * */
data class SwitchConfigReq(
    @SerializedName("a") val userId: Long,
    @SerializedName("b") val versionName: String,
    @SerializedName("c") val versionCode: String,
    @SerializedName("d") val channel: String
)
