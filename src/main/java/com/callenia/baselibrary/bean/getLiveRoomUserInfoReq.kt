package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 获取主播直播间用户信息
 * @param userId 当前账号
 * @param anchorId 主播账号ID
 */
data class getLiveRoomUserInfoReq(
    @Json(name="a")
    var userId:Long,

    @Json(name="b")
    val anchorId:Long,

    @Json(name="c")
    val timestamp:Long

    )
