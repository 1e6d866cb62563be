/*
 * Moshi-mapped message body whose property names equal their JSON keys; desc is the only property
 * declared nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * unReadState and msgId are var, so they can be changed after parsing while every other field
 * stays read-only; systemMsgBody is typed Any, so Moshi fills it with generic maps, lists or
 * primitives.
 */
data class dataBody(
        @Json(name = "unReadState") var unReadState: Int,
        @Json(name = "timeStamp") val timeStamp: Long,
        @Json(name = "msgId") var msgId: String,
        @Json(name = "desc") val desc: String?,
        @Json(name = "content") val content: String,
        @Json(name = "imgUrl") val imgUrl: String,
        @Json(name = "imgJumpUrl") val imgJumpUrl: String,
        @Json(name = "contentHrefList") val contentHrefList: List<TipsHrefListBean>,
        @Json(name = "pushTitle") val pushTitle: String,
        @Json(name = "pushContent") val pushContent: String,
        @Json(name = "globalJumpConfig") val globalJumpConfig: JumpInfo,
        @Json(name = "systemMsgType") val systemMsgType: String,
        @Json(name = "systemMsgBody") val systemMsgBody: Any
)
