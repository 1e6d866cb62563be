package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

// Property names mirror the short keys of the request body.
data class QuickAccostToUserRequest(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: List<Long>,
    @Json(name = "d")
    val d: String,
    @Json(name = "e")
    val e: String,
    @Json(name = "f")
    val f:String)
