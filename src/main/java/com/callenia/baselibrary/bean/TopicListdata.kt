package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/*话题列表bean*/
data class TopicListdata(
    @Json(name = "a") var topicId: Long,
    @Json(name = "b") val topicName: String,
    @Json(name = "c") val count: Int,
    @Json(name = "d") var selected:Boolean
)
