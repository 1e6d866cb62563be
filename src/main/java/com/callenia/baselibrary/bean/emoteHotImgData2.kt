/*
 * Moshi model for an emote image with its size, type and md5, read from JSON keys that match the
 * property names, unlike the single-letter keys of the other beans.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class emoteHotImgData2(
    @Json(name = "id")
    val id:String,
    @Json(name = "url")
    val url:String,
    @Json(name = "width")
    val width:Int,
    @Json(name = "height")
    val height:Int,
    @Json(name = "emoteType")
    val emoteType:Int,
    @Json(name = "md5")
    val md5:String
)
