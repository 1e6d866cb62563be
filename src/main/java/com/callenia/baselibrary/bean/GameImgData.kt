/*
 * Moshi maps the JSON keys url, scene and lastFrame onto these required fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GameImgData(
    @Json(name = "url")
    val url: String,
    @Json(name = "scene")
    val scene: Int,
    @Json(name = "lastFrame")
    val lastFrame: String
)
