package com.daltavia.pins_appconfig.repository.request

import com.google.gson.annotations.SerializedName

/**
 * 获取火山License请求体
 * a 用户id
 * b 包名
 * */
data class VolcEngineLicenseConfigReq(
    @SerializedName("a") val userId: Long,
    @SerializedName("b") val packageName: String?,
)
