package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 请求匹配成功后，视频通话的对方主播信息
 */
data class SpeedDatingVideoUserInfoReq(
    @Json(name = "roomId")
    val roomId: String
)
