/*
 * Moshi maps these properties to the single-letter JSON keys a through h.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only images, body, subject, location and time may be null.
 */
data class LoveStoryRequest(
    @Json(name = "a") var id:Long,//主键
    @Json(name = "b") var userId:Long,
    @Json(name = "c") var type:Int,
    @Json(name = "d") var images:List<String>?,//封面
    @Json(name = "e") var body:String?,
    @Json(name = "f") var subject:String?,
    @Json(name = "g") var location:String?,
    @Json(name = "h")var time:Long?,
)
