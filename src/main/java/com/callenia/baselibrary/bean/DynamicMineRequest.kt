/*
 * Request body for a paged query, which Moshi writes out under single-letter JSON keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicMineRequest(
    @Json(name = "a") val id: Long,
    @Json(name = "b") val page: Int,
    @Json(name = "c") val pageSize: Int,
    @Json(name = "d") val type: Int,
    @Json(name = "e") val status: Int,
)
