package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 流量限制 引导状态信息
 */
data class FlowLimitGuide(
    @Json(name = "limitText")
    val limitText: String?, //提示内容
    @Json(name = "buttonText")
    val buttonText: String?, // 按钮文案
    @Json(name = "flowCenterLink")
    val flowCenterLink: String?, //流量中心跳转链接
)
