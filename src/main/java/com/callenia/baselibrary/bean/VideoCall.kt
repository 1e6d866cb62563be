/*
 * Moshi fills keys "a" to "d" and "roomId"; only roomId stays mutable after decoding.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class VideoCall(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long,
    @Json(name = "c") val c: Int,
    @Json(name = "d") val d: String?,
    @Json(name = "roomId") var roomId: String?
)
