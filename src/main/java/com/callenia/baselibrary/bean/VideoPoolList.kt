/*
 * Carries one page of VideoPoolItem entries under key a, plus three integer fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class VideoPoolList(
    @Json(name = "a")
    val a: List<VideoPoolItem>,
    @Json(name = "b")
    val b: Int,
    @Json(name = "c")
    val c: Int,
    @Json(name = "d")
    val d: Int
)
