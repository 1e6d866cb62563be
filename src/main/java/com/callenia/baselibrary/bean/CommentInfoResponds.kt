/*
 * Moshi reads a comment's id, its like and reply counts as Long, and its image and tag string
 * lists from keys "a" to "e".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CommentInfoResponds(
    @Json(name = "a") val commentId: Long,
    @Json(name = "b") val likeCount: Long,
    @Json(name = "c") val replyCount: Long,
    @Json(name = "d") val images: List<String>,
    @Json(name = "e") val tags: List<String>,
)
