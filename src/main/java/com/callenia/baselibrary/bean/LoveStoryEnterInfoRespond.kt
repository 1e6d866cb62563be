/*
 * Moshi maps the single-letter JSON keys a through h onto these named properties.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Key b holds a nested list of detail objects.
 */
data class LoveStoryEnterInfoRespond(
    @Json(name = "a")var id:Long,
    @Json(name = "b")var details:List<LoveStoryEnterInfoDetail>,
    @Json(name = "c")var title:String,
    @Json(name = "d")var enabled:Boolean,
    @Json(name = "e")var url:String,
    @Json(name = "f")var content:String,
    @Json(name = "g")var timestamp:Long,
    @Json(name = "h")var status:String,
)
