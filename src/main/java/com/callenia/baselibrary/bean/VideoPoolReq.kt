/*
 * Carries one Long and three Int request fields, serialized by Moshi under keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class VideoPoolReq(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: Int,
    @Json(name = "c")
    val c: Int,
    @Json(name = "d")
    val d: Int
)
