package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The nullable fields may be absent or null in the payload. id, userId, nickname and level must
 * always arrive.
 */
data class LoveStoryNotPassInfo(
    @Json(name = "a")var id:Long,//主键
    @Json(name = "b")var userId:Long,
    @Json(name = "c")var nickname:String,
    @Json(name = "d")var avatar:String?,
    @Json(name = "e")var photos:List<String>?,
    @Json(name = "f")var reason:String?,
    @Json(name = "g")var tags:List<String>?,
    @Json(name = "g")var remark:String?,
    @Json(name = "g")var note:String?,
    @Json(name = "g")var level:Int,
)
