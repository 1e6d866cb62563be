package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 匹配成功后，视频通话时，对面主播的信息
 */
data class SpeedDatingVideoUserInfoBean(
    /**
     * 如果自己是女性，就返回男性信息（callerInfo字段），如果是男性返回的是女性的信息
     */
    @Json(name = "callerInfo")
    val callerInfo: SpeedDatingCallUserInfoBean?,
    /**
     * 主播在（offline）火眼曝光中结束读秒时，向对面发起请求，进入等待，此时。自己的个人信息（matchEndInfo）；
     */
    @Json(name = "matchEndInfo")
    val matchEndInfo: SpeedDatingEndUserInfoBean?
)
