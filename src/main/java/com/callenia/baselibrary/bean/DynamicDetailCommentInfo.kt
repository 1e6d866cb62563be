/*
 * Moshi model of one top-level comment, whose nested replies are read as
 * DynamicDetailCommentSecondInfo items.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicDetailCommentInfo (
    @Json(name = "a") val commentId: Long,
    @Json(name = "b") val userName: String?,
    @Json(name = "c") val avatarUrl: String?,
    @Json(name = "d") val nickName: String?,
    @Json(name = "e") val content: String?,
    @Json(name = "f") val replies: List<DynamicDetailCommentSecondInfo>?,
    @Json(name = "g") val createTime: String?,
    @Json(name = "h") val likeCount: Int
)
