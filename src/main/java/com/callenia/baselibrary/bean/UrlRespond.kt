/*
 * Response with a result code and message, plus nullable data URL, title, content, level and
 * extra.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only resultCode and resultMessage are var, so they alone can change after parsing.
 */
data class UrlRespond(
    @Json(name = "a") var resultCode: Int,
    @Json(name = "b") var resultMessage: String?,
    @Json(name = "d") val dataUrl:String?,
    @Json(name = "e") val title:String?,
    @Json(name = "f") val content:String?,
    @Json(name = "g") val level:Int?,
    @Json(name = "h") val extra: String?,
    @Json(name = "i") val coverUrl: String, //封面地址
    @Json(name = "j") val shareUrl:String,  //分享页地址
    @Json(name =  "k") val footer:String
)
