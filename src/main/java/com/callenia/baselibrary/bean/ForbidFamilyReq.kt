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
    val a: Long,

    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: List<Long>?,
    @Json(name = "d")
    val d: Int,
)
