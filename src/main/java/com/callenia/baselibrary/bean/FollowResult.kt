package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

//{
//    "a": "返回code",
//    "b": "返回msg",
//    "c": "extra"
//}
data class FollowResult(
    @Json(name = "a")
    var a: Int,
    @Json(name = "b")
    var b: String,
    @Json(name = "c")
    val c: String?
)
