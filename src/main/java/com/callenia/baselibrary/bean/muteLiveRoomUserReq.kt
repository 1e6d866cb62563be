/*
 * Moshi request muting a target user in a live room; roomId and muteDuration stay mutable after
 * construction.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class muteLiveRoomUserReq(
    // 直播间id
    @Json(name = "a") var roomId: Long,
    // 操作者id
    @Json(name = "b") val operatorId: Long,
    // 目标用户id
    @Json(name = "c") val targetUserId: Long,
    // 禁言时长
    @Json(name = "d") var muteDuration: Int
)
