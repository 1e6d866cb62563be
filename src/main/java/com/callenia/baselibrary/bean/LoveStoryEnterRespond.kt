/*
 * Moshi maps JSON keys a and b onto name and count.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class LoveStoryEnterRespond(
    @Json(name = "a") var name:String, //成败
    @Json(name = "b") var count:Int,//入口访问
)
