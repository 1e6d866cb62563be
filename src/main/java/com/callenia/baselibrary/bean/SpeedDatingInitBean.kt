package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 火眼配置信息
 */
data class SpeedDatingInitBean(
    @Json(name = "backgroundImage")
    val backgroundImage: String?,
    @Json(name = "feeDesc")
    val feeDesc: String?,
    @Json(name = "incomeDesc")
    val incomeDesc: String?,
    /**
     * 展示详情链接
     */
    @Json(name = "showUrl")
    val showUrl: String?,
    /**
     * 玩法规则链接
     */
    @Json(name = "ruleUrl")
    val ruleUrl: String?,
    /**
     * 女性最大交友数量
     */
    @Json(name = "matchMax")
    val matchMax: Long,
    /**
     * 免费交友数量
     */
    @Json(name = "matchMin")
    val matchMin: Long,
    /**
     * 后端给到的投放状态
     */
    @Json(name = "heartbeatPoolStatus")
    var heartbeatPoolStatus:Boolean = false,
    @Json(name = "quickPoolStatus")
    var quickPoolStatus:Boolean = false,
    /**
     * 1显示金币，2显示免费
     */
    @Json(name = "clickType")
    var clickType: Int = 0,
    //主动召唤0  匹配中1  曝光2  跳转视频通话页面（资料页）
    @Json(name = "matchResultInfo")
    var matchResultInfo: SpeedDatingResultBean? = null,
) : Serializable
