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
    // How many viewed or joined the topic, sent under its own name.
    var count: Long = 0
}
