package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

/** 举报详情数据 */
data class ReportDetail(
    @Json(name = "a")
    val kind: Int,
    @Json(name = "b")
    var label: String,
    @Json(name = "c")
    val score: Int,
    @Json(name = "d")
    var imageUrl: String,
    @Json(name = "e")
    var coverUrl: String,
    @Json(name = "f")
    var description: String,
    @Json(name = "g")
    var extra: String,
    @Json(name = "h")
    var tag: String
) : Serializable
