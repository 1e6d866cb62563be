/*
 * Request body that sends id, name and content under JSON keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyDressEditRequest(
    @Json(name = "a") val id: Long,
    @Json(name = "b") val name: String,
    @Json(name = "c") val content: String,
)
