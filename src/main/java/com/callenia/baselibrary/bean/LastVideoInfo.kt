/*
 * Holds a target user id, a video type and a nullable room id parsed from JSON. The key must stay
 * spelled tartgetUserId to match the payload.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class LastVideoInfo(
    @Json(name = "tartgetUserId")
    val tartgetUserId: Long,
    @Json(name = "videoType")
    val videoType: Int,
    @Json(name = "roomId")
    var roomId: String?
) {
    /**
     * Labels videoType as c, unlike the other two fields.
     */
    override fun toString(): String {
        return "LastVideoInfo(tartgetUserId=$tartgetUserId, c=$videoType, roomId=$roomId)"
    }
}
