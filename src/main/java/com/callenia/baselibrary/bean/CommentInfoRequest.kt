/*
 * A request body that sends a comment id and a user id, both Long, under keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CommentInfoRequest(
    @Json(name = "a") val commentId: Long,
    @Json(name = "b") val userId: Long,
)
