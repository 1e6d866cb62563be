/*
 * Moshi maps the short JSON keys a to d onto one comment's fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CommentResult(
    @Json(name = "a")
    val commentId: Long,
    @Json(name = "b")
    val createTime: Long,
    @Json(name = "c")
    val content: String,
    @Json(name = "d")
    val userName: String
)
