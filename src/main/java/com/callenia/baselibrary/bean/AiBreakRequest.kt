/*
 * Moshi writes and reads id and text under the short JSON keys "a" and "b". Neither field is
 * nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AiBreakRequest(
    @Json(name = "a") val id: Long,
    @Json(name = "b") val text: String
)
