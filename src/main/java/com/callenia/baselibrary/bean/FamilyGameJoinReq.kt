package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 *描述 : 申请加入接口查询
 */
data class FamilyGameJoinReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val familyId: Int,
    @Json(name = "c") val gameId: String,
    @Json(name = "d") val roomId: String,
)
