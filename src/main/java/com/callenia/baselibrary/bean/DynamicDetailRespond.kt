/*
 * Detail response with author, post and comments, each nullable, plus a non-null total count.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicDetailRespond(
    @Json(name = "a") val user: DynamicDetailUserInfo?,
    @Json(name = "b") val dynamic: DynamicDetailDynamicInfo?,
    @Json(name = "c") val comments: List<DynamicDetailCommentInfo>?,
    @Json(name = "d") val total: Int
)
