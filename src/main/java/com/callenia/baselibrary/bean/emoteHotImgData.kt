/*
 * One hot emote entry that Moshi reads from the JSON keys a to e, so renaming a property leaves
 * the JSON mapping unchanged.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class emoteHotImgData(
    @Json(name = "a")
    val name:String,
    @Json(name = "b")
    val previewUrl:String,
    @Json(name = "c")
    val createTime:Long,
    @Json(name = "d")
    val updateTime:Long,
    @Json(name = "e")
    val status:Int
)
