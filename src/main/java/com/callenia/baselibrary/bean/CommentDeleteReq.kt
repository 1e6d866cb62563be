/*
 * A request body that sends a comment's id under key "a" and a reason string under key "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CommentDeleteReq(
    @Json(name = "a") val commentId: Long,
    @Json(name = "b") val reason: String,
)
