/*
 * Request body linking a user to a target, which Moshi writes under the keys a to e.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Callers may leave out status, type and content, which default to 0, 2 and an empty string.
 */
data class InteractReq(
        @Json(name = "a") val userId: Long,
        @Json(name = "b") val targetId: Long,
        @Json(name = "c") var status: Int = 0,
        @Json(name = "d") var type: Int = 2,
        @Json(name = "e") var content: String = "",
)
