package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

//{
//    "a": long,                   //家族id
//    "b": string,                 //禁言原因
//    "c": [long],                 //用户id数组
//    "d": int,                    //禁言类型
//}
data class ForbidFamilyReq(
    @Json(name = "a")
    val userId: Long,

    @Json(name = "b")
    val familyId: String,
    @Json(name = "c")
    val memberIds: List<Long>?,
    @Json(name = "d")
    val status: Int,
)
