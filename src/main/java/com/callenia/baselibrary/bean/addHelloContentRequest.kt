/*
 * Carries a group ID, a message sequence, text and three integer settings, keyed "a" to "g". The
 * last two fields have defaults, so they may be omitted, and the final one keeps the full key
 * "type".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class addHelloContentRequest(
    @Json(name = "a") val groupId :Long,                //群组ID
    @Json(name = "b") val msgSeq:Int,                   //消息序列
    @Json(name = "c") val text:String,                  //文本内容
    @Json(name = "d") val mode:Int,
    @Json(name = "e") val flag:Int,
    @Json(name = "f") val limit:Int,
    @Json(name = "g") val extra:String="",
    @Json(name = "type") val type:Int=0,
)
