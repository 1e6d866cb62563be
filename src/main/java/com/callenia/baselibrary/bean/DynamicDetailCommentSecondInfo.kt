/*
 * Moshi model of one reply inside a top-level comment's replies list, adding a reply target name
 * and a location.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicDetailCommentSecondInfo(
    @Json(name = "a") val commentId: Long,
    @Json(name = "b") val userName: String?,
    @Json(name = "c") val avatarUrl: String?,
    @Json(name = "d") val replyToName: String?,
    @Json(name = "e") val content: String?,
    @Json(name = "f") val createTime: String?,
    @Json(name = "g") val location: String?,
    @Json(name = "h") val likeCount: Int
)
