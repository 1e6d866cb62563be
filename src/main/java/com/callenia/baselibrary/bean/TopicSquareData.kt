package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class TopicSquareData(
    @Json(name = "a")
    val id: Int,
    @Json(name = "b")
    val title: String,
    @Json(name = "c")
    val summary: String,
    @Json(name = "d")
    val icon: String,
    @Json(name = "e")
    val startTime: Long,
    @Json(name = "f")
    val endTime: Long,
    @Json(name = "g")
    val label: String?,
    @Json(name = "h")
    val sort: Int?
) : Serializable {
    // How many viewed, posted in and joined the topic, sent under their own names.
    var count: Long = 0
    var dynamicCount: Long = 0
    var joinCount: Long = 0
}
