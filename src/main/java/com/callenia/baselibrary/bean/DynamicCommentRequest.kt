/*
 * Moshi request body for commenting on a dynamic; only replyContent may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicCommentRequest (
    @Json(name = "a") val dynamicId: Long,
    @Json(name = "b") val content: String,
    @Json(name = "c") val replyContent: String?,
    @Json(name = "d") val token: String
)
