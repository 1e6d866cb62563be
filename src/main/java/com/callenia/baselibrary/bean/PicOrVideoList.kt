/*
 * A title plus picture and video string lists, parsed by Moshi.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PicOrVideoList(
    @Json(name = "a") val title: String,
    @Json(name = "b") val pictures: List<String>,
    @Json(name = "c") val videos: List<String>
)
