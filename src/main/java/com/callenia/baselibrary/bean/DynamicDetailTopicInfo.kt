/*
 * Topic attached to a post, with cover, description, and start and end times as longs;
 * Serializable allows Java object serialization.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class DynamicDetailTopicInfo(
    @Json(name = "a") val topicId: Int?,
    @Json(name = "b") val topicName: String?,
    @Json(name = "c") val cover: String,
    @Json(name = "d") val description: String,
    @Json(name = "e") val startTime: Long,
    @Json(name = "f") val endTime: Long
): Serializable
