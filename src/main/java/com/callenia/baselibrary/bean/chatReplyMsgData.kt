package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

// 被回复的内容json基类，属性名与 JSON 短键一致
data class chatReplyMsgData(
        @Json(name = "a") var a: String,
        @Json(name = "b") var b: String,
        @Json(name = "c") var c: String,
        @Json(name = "d") var d: Long,
        @Json(name = "e") var e: String,
        @Json(name = "f") var f: String,
        @Json(name = "g") var g: Int,
        @Json(name = "h") var h: String,
)
