package zyxd.fish.imnewlib.bean

import com.squareup.moshi.Json

/**
 * 在线接码寻友接听通话的选择项
 * @param callId 预约时间，key
 * @param timeImage 图片展示（通用）
 * @param coins 金币
 * @param unit 分钟或小时或者特价等字样
 * @param isLightSpeed 是否为光速呼叫
 */
data class CallOnlineOption(
    @Json(name = "callId") val callId: Int,
    @Json(name = "timeImage") val timeImage: String,
    @Json(name = "coins") val coins: String,
    @Json(name = "unit") val unit: String,
    @Json(name = "isLightSpeed") val isLightSpeed: Boolean = false,
    @Json(name = "isSelected") var isSelected: Boolean = false
)
