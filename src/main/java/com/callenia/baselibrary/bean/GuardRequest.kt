/*
 * Request body that sends anchorId and type under the JSON keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GuardRequest(
    @Json(name = "a")
    val anchorId: Long,
    @Json(name = "b")
    val type: Int
)
