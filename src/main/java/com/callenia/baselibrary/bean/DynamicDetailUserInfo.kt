/*
 * Author profile from keys a to i: numeric id, optional nickname and avatar, level, follower count
 * and four status flags.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicDetailUserInfo(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val nickname: String?,
    @Json(name = "c") val avatar: String?,
    @Json(name = "d") val level: Int,
    @Json(name = "e") val followerCount: Int,
    @Json(name = "f") val verified: Boolean,
    @Json(name = "g") val vip: Boolean,
    @Json(name = "h") val following: Boolean,
    @Json(name = "i") val blocked: Boolean
)
