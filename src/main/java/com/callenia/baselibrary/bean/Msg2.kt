/*
 * Describes one message whose JSON keys match the property names, with a voice URL, target user
 * ids, a CMD string and a room id.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * No property is nullable, so Moshi's Kotlin adapters reject a message where any key is missing or
 * null.
 */
data class Msg2(
    @Json(name = "voiceUrl") val voiceUrl: String,
    @Json(name = "tagUserId") val tagUserId: Long,
    @Json(name = "CMD") val CMD: String,
    @Json(name = "content") val content: String,
    @Json(name = "roomId") val roomId: String,
    @Json(name = "checkResult") val checkResult: String,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "tagUserIdList") val tagUserIdList: List<Long>
)
