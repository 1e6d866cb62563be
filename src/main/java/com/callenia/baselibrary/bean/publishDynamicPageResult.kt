/*
 * Moshi reads keys "a" to "d" into four fields; Java serialization also needs the list elements to
 * be serializable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class publishDynamicPageResult(
        @Json(name = "a") var topicList: MutableList<TopicListdata>,
        @Json(name = "b") val remindList: List<sendRemind>,
        @Json(name = "c") val hasMore: Boolean,
        @Json(name = "d") val ruleUrl: String
) : Serializable
